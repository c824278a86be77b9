package galsavio.edit_photo.hlist.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the HListView widget (a horizontal ListView), which no registry serves: shows one
 * view per adapter item in a row that scrolls sideways, rebuilt when the adapter's data changes.
 */
public class HListView extends HorizontalScrollView {
   private final LinearLayout row;
   private ListAdapter adapter;
   private final DataSetObserver observer = new DataSetObserver() {
      @Override
      public void onChanged() {
         populate();
      }

      @Override
      public void onInvalidated() {
         populate();
      }
   };

   public HListView(Context context) {
      this(context, null);
   }

   public HListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      row = new LinearLayout(context);
      row.setOrientation(LinearLayout.HORIZONTAL);
      addView(row);
   }

   public void setAdapter(ListAdapter listAdapter) {
      if (adapter != null) {
         adapter.unregisterDataSetObserver(observer);
      }
      adapter = listAdapter;
      if (adapter != null) {
         adapter.registerDataSetObserver(observer);
      }
      populate();
   }

   /** This stand-in has no header or footer views, so there is no divider to switch. */
   public void setHeaderDividersEnabled(boolean enabled) {
   }

   public void setFooterDividersEnabled(boolean enabled) {
   }

   private void populate() {
      row.removeAllViews();
      if (adapter == null) {
         return;
      }
      for (int i = 0; i < adapter.getCount(); i++) {
         row.addView(adapter.getView(i, null, row));
      }
   }
}
