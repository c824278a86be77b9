/*
 * Shifts a color toward a themed color by a weight that grows with a pixel size. The shift happens
 * only when a themed flag is on and the color, ignoring alpha, equals a themed target. The
 * constructor reads the flag, both colors and the display density once.
 */
package color.contrast;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.resources.AttrIds;
import color.ColorHelper;
import theme.ThemeAttributes;

public class ContrastAdjuster {

   private final boolean enabled;

   private final float density;

   private final int alphaTarget;

   private final int targetColor;

   public ContrastAdjuster(Context mContext) {
      this.enabled = ThemeAttributes.resolveBoolean(mContext, AttrIds.enabled, false);
      this.alphaTarget = ColorHelper.resolveColor(mContext, AttrIds.alphaTarget, 0);
      this.targetColor = ColorHelper.resolveColor(mContext, AttrIds.targetColor, 0);
      this.density = mContext.getResources().getDisplayMetrics().density;

   }

   public float scaleFor(float x) {
      float d = this.density;
      // A density or size of zero or less gives weight 0.
      if (d <= 0f || x <= 0f) return 0f;
      // The size is first converted to density-independent units. For example, density 2 and x 2
      // give dp 1, ln 2 ≈ 0.693, k ≈ 5.12 and a weight of about 0.051.
      float k = 2f + 4.5f * (float) Math.log1p(x / d);
      return Math.min(k / 100f, 1f);
   }

   public int applyBoost(int color, float maxRadiusPx) {
      float t = scaleFor(maxRadiusPx);
      int a = Color.alpha(color);
      int full = ColorUtils.setAlphaComponent(color, 0xFF);
      int boosted = ColorHelper.blend(full, this.alphaTarget, t);
      // The original alpha is put back, so only the color channels change.
      return ColorUtils.setAlphaComponent(boosted, a);
   }

   public int applyIfEnabled(int color, float maxRadiusPx) {
      if (!this.enabled) return color;
      if (!matchesTarget(color)) return color;
      return applyBoost(color, maxRadiusPx);
   }

   private boolean matchesTarget(int color) {
      // Because base always has full alpha, only a targetColor with full alpha can match.
      int base = ColorUtils.setAlphaComponent(color, 0xFF);
      return base == this.targetColor;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

}
