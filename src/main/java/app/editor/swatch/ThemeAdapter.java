/*
 * Shows a grid of themed thumbnail images for one category, each labelled with a one-letter
 * category code and a number, and keeps a check mark on the chosen item. The constructor restores
 * a saved selection from the shared preferences, but only when the saved flag belongs to this
 * adapter's category. bindItem decides which item shows the mark. A click reports the position and
 * category to the PatternSelectListener, then moves the mark and rebinds every row.
 */
package app.editor.swatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import galsavio.edit_photo.MainActivity;

import com.bumptech.glide.Glide;

import res.R;

import listeners.PatternSelectListener;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private Context context;
    private int[] thumbnails;
    private String category;
    /**
     * Label suffixes looked up by position: position 0 is shown with 1 and position 9 with 10.
     */
    private int[] numbers = {1,2,3,4,5,6,7,8,9,10};
    private String categoryCode;
     /**
      * Holds the position restored from preferences or set by a click, with -1 meaning none. Any
      * other value overrides selectedPosition when the mark is drawn.
      */
     private int colorPosition = -1;

    private PatternSelectListener listener = null;

    /**
     * Position of the last click; bindItem only reads it while colorPosition is -1.
     */
    public int selectedPosition = -1;
    public ThemeAdapter(Context context, int[] thumbnails, String category) {
        this.context = context;
        this.thumbnails = thumbnails;
        this.category = category;

        // The saved flag records which category the stored colorPosition belongs to. If the key is
        // missing, the default value matches none of the cases below, so colorPosition stays -1.
        SharedPreferences prefs = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE);
        String savedFlag = prefs.getString("flag", "no value");
        if(savedFlag!=null){
            // Each branch pairs one flag value with one category name, so a position saved for
            // Flowers is not marked in the Nature list.
            if(savedFlag.equals("flag3 flower")&& this.category.equals("Flowers")){
                colorPosition = prefs.getInt("colorPosition", -1);
            }else if(savedFlag.equals("flag4 nature")&& this.category.equals("Nature")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag5 pattern")&& this.category.equals("Pattern")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag6 lovePattern")&& this.category.equals("Love")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag7 thanksgiving")&& this.category.equals("Thanks")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag8 fruit")&& this.category.equals("Fruit")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag9 halloween")&& this.category.equals("Halloween")){
                colorPosition = prefs.getInt("colorPosition", -1);
            }else if(savedFlag.equals("flag10 xmas")&& this.category.equals("Xmas")){
                colorPosition = prefs.getInt("colorPosition", -1);
            }  else if(savedFlag.equals("flag11 artistic")&& this.category.equals("Artistic")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag12 dot")&& this.category.equals("Dot")){
                colorPosition = prefs.getInt("colorPosition", -1);
            }   else if(savedFlag.equals("flag13 emoji")&& this.category.equals("Emoji")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag14 texture")&& this.category.equals("Texture")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag15 unicorn")&& this.category.equals("Unicorn")){
                colorPosition = prefs.getInt("colorPosition", -1);
            } else if(savedFlag.equals("flag16 abstract")&& this.category.equals("Abstract")){
                colorPosition = prefs.getInt("colorPosition", -1);
            }
        }
        // Picks the letter prefix for labels. Some categories share a letter: Flowers and Fruit
        // both give F, Texture and Thanks both give T, Abstract and Artistic both give A.
        switch (this.category){
            case "Xmas":
                categoryCode = "X";
                break;
            case "Nature":
                categoryCode = "N";
                break;
            case "Texture":
            case "Thanks":
                categoryCode = "T";
                break;
            case "Pattern":
                categoryCode = "P";
                break;
            case "Love":
                categoryCode = "L";
                break;
            case "Flowers":
            case "Fruit":
                categoryCode = "F";
                break;
            case "Halloween":
                categoryCode = "H";
                break;
            case "Dot":
                categoryCode = "D";
                break;
            case "Abstract":
            case "Artistic":
                categoryCode = "A";
                break;
            case "Emoji":
                categoryCode = "E";
                break;
            case "Unicorn":
                categoryCode = "U";
                break;
        }
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView thumbnail;
         ImageView selectedMark;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_label);
            thumbnail = itemView.findViewById(R.id.item_image);
              selectedMark = itemView.findViewById(R.id.item_selected);
        }
    }

    /**
     * Notifies the listener first, then writes the position into both fields. This lets the mark
     * follow the click whichever branch bindItem takes, and rebinding every row clears the old
     * mark.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onPatternSelected(position,this.category);
        }
         colorPosition = position;
        selectedPosition = position;
         notifyDataSetChanged();
    }

    public void bindItem(@NonNull ThemeViewHolder holder, int position) {
         // Both the preference lookup and every click set colorPosition, so once it is not -1 this
         // branch alone places the mark.
         if (colorPosition != -1) {
                // FROM PREFERENCE: Show mark only on the saved color position
                if (colorPosition == position) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.GONE);
                }
            }else {

                // FROM NEW USER SELECTION: Show mark only on the clicked position
                if (selectedPosition == position) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.GONE);
                }

            }

        Glide.with(context)
                .load(thumbnails[position])
                .into(holder.thumbnail);
        // For category Flowers at position 0, the format string becomes F%d and the label reads
        // F1.
        holder.label.setText( String.format(categoryCode + "%d", numbers[position]));
        // The handler is attached on every bind because holders are reused for other positions.
        // The captured position stays current because each click rebinds all rows.
        holder.thumbnail.setOnClickListener(v -> {
            onItemClick(position, v);
        });
    }


    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_theme, group, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
          bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }

    public void setOnItemClickListener(PatternSelectListener listener) {
        this.listener = listener;
    }
}
