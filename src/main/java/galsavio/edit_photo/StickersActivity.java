package galsavio.edit_photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.res.StickerListener;
import base.BaseActivity;

/**
 * The sticker picker the editor starts for request 200: the sticker fragments in tabs. A tapped
 * sticker goes back to the editor as "fromWhichTab", "clickPosition" and "path".
 */
public class StickersActivity extends BaseActivity implements StickerListener, StickerPackFragment.OnPackSelectedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        copyPlaceholderStickers();
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new StickerFragment(), "Birthday");
        adapter.addFragment(new CharacterStickersFragment(), "Character");
        adapter.addFragment(new ExpressionStickerFragment(), "Expression");
        adapter.addFragment(new FlowerStickerFragment(), "Flower");
        adapter.addFragment(new LoveStickerFragment(), "Love");
        // No list of packs and no pack host exist in the code, so the pack tab starts empty.
        adapter.addFragment(new StickerPackFragment(new ArrayList()), "Packs");
        ((ViewPager) findViewById(R.id.sticker_pager)).setAdapter(adapter);
    }

    @Override
    public void onStickerSelected(String fromWhichTab, int clickPosition, String path) {
        setResult(RESULT_OK, new Intent().putExtra("fromWhichTab", fromWhichTab)
                .putExtra("clickPosition", clickPosition).putExtra("path", path));
        finish();
    }

    /**
     * No sticker packs ship with the app, so the plain placeholder stickers of assets/stickers go into
     * the folders the tabs read, where those hold nothing yet.
     */
    private void copyPlaceholderStickers() {
        String root = BitmapUtils.getRootPath(this) + "/Edit Photo/.";
        try {
            for (String folder : new String[]{"BirthdayStickers", "CharacterStickers", "ExpressionStickers", "FlowerStickers", "LoveStickers"}) {
                File dir = new File(root + folder);
                String[] present = dir.list();
                if (present != null && present.length > 0) continue;
                dir.mkdirs();
                for (String name : getAssets().list("stickers/" + folder)) {
                    try (InputStream in = getAssets().open("stickers/" + folder + "/" + name);
                         OutputStream out = new FileOutputStream(new File(dir, name))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPackSelected(int index, StickerData data, String path) {
    }
}
