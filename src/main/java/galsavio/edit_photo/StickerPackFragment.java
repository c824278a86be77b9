/*
 * Shows sticker packs in a two-column grid of square cells and asks for confirmation before
 * passing a tapped pack on. Tapping a cell records its index and opens a confirmation dialog built
 * in onCreateView. Confirming dismisses the dialog and hands the pack at that index, with its
 * path, to the host, while cancelling only dismisses it. The host context is cast to
 * OnPackSelectedListener in onAttach, so it must implement that interface, and onAttach must run
 * before onCreateView, which uses the stored context.
 */
package galsavio.edit_photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BoolIds;
import app.res.DrawableIds;
import app.res.LayoutIds;

import java.util.ArrayList;

public class StickerPackFragment extends Fragment {
    private Context context;
    private ArrayList packs;
    private StickerPackAdapter adapter;
    private OnPackSelectedListener stickerFragment;
    private Dialog downloadDialog;
    private int selectedIndex;
    private RelativeLayout.LayoutParams layoutParams;

    public interface OnPackSelectedListener {
        void onPackSelected(int index, StickerData data, String path);
    }

    /**
     * Starts with an empty pack list, so the grid shows no cells.
     */
    public StickerPackFragment() {
        packs = new ArrayList();
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to it show after
     * refreshPacks.
     */
    StickerPackFragment(ArrayList arrayList) {
        packs = arrayList;
    }

    /**
     * Uses selectedIndex from the last tapped cell, so a tap must come before this runs.
     */
    private void onDownloadConfirmed(View view) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        StickerData stickerData = (StickerData) packs.get(selectedIndex);
        String path = stickerData.getPath();
        stickerFragment.onPackSelected(selectedIndex, stickerData, path);
    }

    /**
     * Any exception from dismissing is printed and swallowed rather than propagated out of the
     * click handler.
     */
    private void onDownloadDismissed(View view) {
        try {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before onCreateView, while the adapter is still null.
     */
    public void refreshPacks() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean loading = false;

    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;
        stickerFragment = (OnPackSelectedListener) context1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutIds.fragmentStickerPacks, viewgroup, false);
        // Screen width in pixels, halved below to give each cell's side.
        int i = getResources().getDisplayMetrics().widthPixels;
        downloadDialog = new Dialog(context, BoolIds.dialog_theme);
        downloadDialog.requestWindowFeature(1);
        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView1 = layoutinflater.inflate(LayoutIds.dialogDownload, null);
        downloadDialog.setContentView(myView1);
        downloadDialog.setCancelable(true);
        if (downloadDialog.getWindow() != null) {
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            downloadDialog.getWindow().setGravity(Gravity.CENTER);
        }
        RelativeLayout downloadBtn = (RelativeLayout) myView1.findViewById(DrawableIds.downloadButton);
        RelativeLayout cancel = (RelativeLayout) myView1.findViewById(DrawableIds.cancel_button);
        TextView textBody = (TextView) myView1.findViewById(DrawableIds.dialogMessage);
        textBody.setText("Want to download stickers pack ??");
        downloadBtn.setOnClickListener((View v) -> onDownloadConfirmed(v));
        cancel.setOnClickListener((View v) -> onDownloadDismissed(v));
        adapter = new StickerPackAdapter();
        // One params object is shared by every cell. On a 1080-pixel-wide screen each cell is 540
        // by 540, so two cells fill a row.
        layoutParams = new RelativeLayout.LayoutParams(i / 2, i / 2);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(DrawableIds.packRecycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private class StickerPackAdapter extends RecyclerView.Adapter {

        private void onPackClicked(int i, View view) {
            // Stores the tapped position in the fragment so the dialog's confirm handler knows
            // which pack to send.
            selectedIndex = i;
            downloadDialog.show();
        }

        @Override
        public StickerPackViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
            View v = getLayoutInflater().inflate(LayoutIds.itemStickerPack, viewgroup, false);
            return new StickerPackViewHolder(v);
        }

        public void bindPack(StickerPackViewHolder stickerPackViewHolder, int i) {
            // Sets the cell to the shared square size before filling in the pack's bitmap and
            // name.
            stickerPackViewHolder.container.setLayoutParams(layoutParams);
            stickerPackViewHolder.thumbnail.setImageBitmap(((StickerData) packs.get(i)).getBitmap());
            stickerPackViewHolder.titleView.setText(((StickerData) packs.get(i)).getName());
            // The lambda captures the bound position i, which stays with this holder until it is
            // bound again.
            stickerPackViewHolder.container.setOnClickListener(view -> onPackClicked(i, view));
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            bindPack((StickerPackAdapter.StickerPackViewHolder) holder, i);
        }

        class StickerPackViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView titleView;
            RelativeLayout container;

            StickerPackViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(DrawableIds.packThumbnail);
                titleView = (TextView) view.findViewById(DrawableIds.packTitle);
                container = (RelativeLayout) view.findViewById(DrawableIds.packContainer);
            }
        }
    }
}
