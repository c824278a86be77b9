package galsavio.edit_photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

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

    @Override
    public void onPackSelected(int index, StickerData data, String path) {
    }
}
