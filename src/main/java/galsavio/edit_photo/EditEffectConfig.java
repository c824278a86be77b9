package galsavio.edit_photo;

import android.graphics.drawable.PaintDrawable;

import app.res.ResourceIds;

import app.editor.swatch.GradientFactory;

/**
 * Static data for the photo editor: resource id tables, gradient swatches,
 * blend mode and overlay category names, and download URLs for overlay and light effects.
 */
abstract class EditEffectConfig {

	/**
	 * Fifty-eight four-colour gradient swatches, built once when the class is first loaded. Each
	 * call passes four hex colour strings in the order they appear. Reordering entries changes
	 * which swatch sits at each list position.
	 */
	static PaintDrawable[] gradientDrawables = {GradientFactory.createGradient("#231557", "#44107A", "#FF1361", "#FFF800"),
			GradientFactory.createGradient("#EACCF8", "#6654F1", "#EACCF8", "#FF4081"),
			GradientFactory.createGradient("#eea2a2", "#fee140", "#ff8c7f", "#f99185"),
			GradientFactory.createGradient("#16d9e3", "#30c7ec", "#46aef7", "#b12a5b"),
			GradientFactory.createGradient("#4facfe", "#38f9d7", "#43e97b", "#00f2fe"),
			GradientFactory.createGradient("#f093fb", "#f5576c", "#084a8c", "#46aef7"),
			GradientFactory.createGradient("#69ef0a0e", "#13ec13", "#fd868c", "#FF4081"),
			GradientFactory.createGradient("#0ce3f2", "#4d43ed", "#7b5fac", "#f12020"),
			GradientFactory.createGradient("#035546", "#f18271", "#f3a469", "#3cba92"),
			GradientFactory.createGradient("#fcd304", "#e313cb", "#b8235a", "#801357"),
			GradientFactory.createGradient("#44c489", "#28a9ae", "#6c4f63", "#432c39"),
			GradientFactory.createGradient("#05b9f0", "#fa7383", "#801357", "#1c1a27"),
			GradientFactory.createGradient("#3d1635", "#6b82f6", "#88d3ce", "#6e45e2"),
			GradientFactory.createGradient("#0a13ef", "#fcd838", "#7474b0", "#c00df6"),
			GradientFactory.createGradient("#13547a", "#f18a14", "#80d0c7", "#6360fe"),
			GradientFactory.createGradient("#c79081", "#dfa579", "#f77062", "#f98b98"),
			GradientFactory.createGradient("#16a085", "#f4d03f", "#ff5858", "#f09819"),
			GradientFactory.createGradient("#00cdac", "#874da2", "#8ddad5", "#c43a30"),
			GradientFactory.createGradient("#fb4f4f", "#0b9af2", "#000000", "#c06464"),
			GradientFactory.createGradient("#3b41c5", "#a981bb", "#f67d39", "#e8198b"),
			GradientFactory.createGradient("#0fd850", "#f9f047", "#209cff", "#68e0cf"),
			GradientFactory.createGradient("#cc208e", "#fc6076", "#ff9a44", "#6713d2"),
			GradientFactory.createGradient("#ed6ea0", "#ec8c69", "#9be15d", "#00e3ae"),
			GradientFactory.createGradient("#cc208e", "#6713d2", "#b3ffab", "#12fff7"),
			GradientFactory.createGradient("#00dbde", "#FF6B95", "#fc00ff", "#ffafbd"),
			GradientFactory.createGradient("#616161", "#1a2a6c", "#fdbb2d", "#b21f1f"),
			GradientFactory.createGradient("#f83600", "#485563", "#fe8c00", "#ffafbd"),
			GradientFactory.createGradient("#00dbde", "#fc00ff", "#f9d423", "#ff4e50"),
			GradientFactory.createGradient("#0acffe", "#616161", "#495aff", "#9bc5c3"),
			GradientFactory.createGradient("#c31432", "#2b76b9", "#2cacd1", "#240b36"),
			GradientFactory.createGradient("#159957", "#155799", "#ed6ea0", "#ec8c69"),
			GradientFactory.createGradient("#884D80", "#6B8DD6", "#8E37D7", "#ec8c69"),
			GradientFactory.createGradient("#ff4b1f", "#ff9068", "#16bffd", "#cb3066"),
			GradientFactory.createGradient("#0099f7", "#f11712", "#5614b0", "#dbd65c"),
			GradientFactory.createGradient("#4da0b0", "#d39d38", "#fd746c", "#ff9068"),
			GradientFactory.createGradient("#7742B2", "#7742B2", "#F180FF", "#FD8BD9"),
			GradientFactory.createGradient("#A445B2", "#D41872", "#A445B2", "#FF0066"),
			GradientFactory.createGradient("#FF057C", "#7C64D5", "#4CC3FF", "#FFE6FA"),
			GradientFactory.createGradient("#f85032", "#fceabb", "#e73827", "#f8b500"),
			GradientFactory.createGradient("#dd1d23", "#3da40e", "#FF4081", "#8d06e1"),
			GradientFactory.createGradient("#ffa69e", "#5d4954", "#7C98B3", "#637081"),
			GradientFactory.createGradient("#A40606", "#380036", "#0CBABA", "#D98324"),
			GradientFactory.createGradient("#9890e3", "#0ba360", "#d09693", "#3cba92"),
			GradientFactory.createGradient("#ef5858", "#f4a858", "#ac46ec", "#4ce07e"),
			GradientFactory.createGradient("#aa4b6b", "#6b6b83", "#e73827", "#3b8d99"),
			GradientFactory.createGradient("#FF8C00", "#40E0D0", "#3b8d99", "#f8b500"),
			GradientFactory.createGradient("#00F260", "#0575E6", "#20002c", "#cbb4d4"),
			GradientFactory.createGradient("#7b4397", "#24FE41", "#FDFC47", "#dc2430"),
			GradientFactory.createGradient("#d53369", "#cbad6d", "#ffcc33", "#ffb347"),
			GradientFactory.createGradient("#00c6ff", "#0072ff", "#52c234", "#061700"),
			GradientFactory.createGradient("#8E0E00", "#BE5869", "#1F1C18", "#403A3E"),
			GradientFactory.createGradient("#56ab2f", "#DC281E", "#a8e063", "#F00000"),
			GradientFactory.createGradient("#fd1d1d", "#833ab4", "#fd1d1d", "#fcb045"),
			GradientFactory.createGradient("#12c2e9", "#c471ed", "#f64f59", "#f8b500"),
			GradientFactory.createGradient("#642B73", "#C6426E", "#06beb6", "#48b1bf"),
			GradientFactory.createGradient("#FFAFBD", "#4568DC", "#ffc3a0", "#4568DC"),
			GradientFactory.createGradient("#ee0979", "#4ca2cd", "#ff6a00", "#67B26F"),
			GradientFactory.createGradient("#00416A", "#799F0C", "#e73827", "#FFE000"),};
	/**
	 * Sixty overlay effect title string ids, numbered 1 to 60 in order. Position n holds
	 * overlay_effect_title_(n+1); for example, index 0 holds title_1 and index 59 holds title_60.
	 * Inserting an id anywhere but the end shifts every later title by one slot.
	 */
	public static int[] overlayEffectTitleIds = {ResourceIds.overlay_effect_title_1, ResourceIds.overlay_effect_title_2, ResourceIds.overlay_effect_title_3, ResourceIds.overlay_effect_title_4,
			ResourceIds.overlay_effect_title_5, ResourceIds.overlay_effect_title_6, ResourceIds.overlay_effect_title_7, ResourceIds.overlay_effect_title_8, ResourceIds.overlay_effect_title_9, ResourceIds.overlay_effect_title_10,
			ResourceIds.overlay_effect_title_11, ResourceIds.overlay_effect_title_12, ResourceIds.overlay_effect_title_13, ResourceIds.overlay_effect_title_14, ResourceIds.overlay_effect_title_15,
			ResourceIds.overlay_effect_title_16, ResourceIds.overlay_effect_title_17, ResourceIds.overlay_effect_title_18, ResourceIds.overlay_effect_title_19, ResourceIds.overlay_effect_title_20,
			ResourceIds.overlay_effect_title_21, ResourceIds.overlay_effect_title_22, ResourceIds.overlay_effect_title_23, ResourceIds.overlay_effect_title_24, ResourceIds.overlay_effect_title_25, ResourceIds.overlay_effect_title_26,
			ResourceIds.overlay_effect_title_27, ResourceIds.overlay_effect_title_28, ResourceIds.overlay_effect_title_29, ResourceIds.overlay_effect_title_30,
			ResourceIds.overlay_effect_title_31, ResourceIds.overlay_effect_title_32, ResourceIds.overlay_effect_title_33, ResourceIds.overlay_effect_title_34, ResourceIds.overlay_effect_title_35, ResourceIds.overlay_effect_title_36,
			ResourceIds.overlay_effect_title_37, ResourceIds.overlay_effect_title_38, ResourceIds.overlay_effect_title_39, ResourceIds.overlay_effect_title_40,
			ResourceIds.overlay_effect_title_41, ResourceIds.overlay_effect_title_42, ResourceIds.overlay_effect_title_43, ResourceIds.overlay_effect_title_44, ResourceIds.overlay_effect_title_45,
			ResourceIds.overlay_effect_title_46, ResourceIds.overlay_effect_title_47, ResourceIds.overlay_effect_title_48, ResourceIds.overlay_effect_title_49, ResourceIds.overlay_effect_title_50,
			ResourceIds.overlay_effect_title_51, ResourceIds.overlay_effect_title_52, ResourceIds.overlay_effect_title_53, ResourceIds.overlay_effect_title_54, ResourceIds.overlay_effect_title_55, ResourceIds.overlay_effect_title_56,
			ResourceIds.overlay_effect_title_57, ResourceIds.overlay_effect_title_58, ResourceIds.overlay_effect_title_59, ResourceIds.overlay_effect_title_60};

	/**
	 * Ten gradient title ids, kept in step with gradientDescriptionIds. Index i of one table pairs
	 * with index i of the other. The numbering is not sequential (1, 10, 21, 32, 43, 54, 66, 67,
	 * 68, 2), so the position in the table and the number in the id name differ. Any reorder has
	 * to be made in both tables together.
	 */
	static int[] gradientTitleIds = {ResourceIds.title_gradient1, ResourceIds.title_gradient10,
			ResourceIds.title_gradient21, ResourceIds.title_gradient32, ResourceIds.title_gradient43, ResourceIds.title_gradient54,
			ResourceIds.title_gradient66, ResourceIds.title_gradient67, ResourceIds.title_gradient68, ResourceIds.title_gradient2};

	/**
	 * Ten gradient ids, listed in the same non-sequential order as gradientTitleIds. Keeping the
	 * two orders identical keeps each title beside its own entry.
	 */
	static int[] gradientDescriptionIds = {ResourceIds.gradient1, ResourceIds.gradient10, ResourceIds.gradient21,
			ResourceIds.gradient32, ResourceIds.gradient43, ResourceIds.gradient54, ResourceIds.gradient66,
			ResourceIds.gradient67, ResourceIds.gradient68, ResourceIds.gradient2};

	/**
	 * Twenty blend icon ids, one per blend name in the identifiers, from ic_normal to
	 * ic_multiply_aplha. The list holds more entries than the seven names in blendModeNames, and
	 * its order differs from that table's order. A position here therefore does not give the same
	 * mode as the same position there.
	 */
	static int[] overlayBlendIds = {ResourceIds.ic_normal, ResourceIds.ic_add, ResourceIds.ic_darken, ResourceIds.ic_dstin,
			ResourceIds.ic_dstout, ResourceIds.ic_dstover, ResourceIds.ic_lighten, ResourceIds.ic_multiply, ResourceIds.ic_overlay, ResourceIds.ic_screen,
			ResourceIds.ic_srcatop, ResourceIds.ic_srcin, ResourceIds.ic_srcout, ResourceIds.ic_srcover, ResourceIds.ic_xor,
			ResourceIds.ic_dstatop, ResourceIds.ic_clear, ResourceIds.ic_dst, ResourceIds.ic_src, ResourceIds.ic_multiply_aplha};

	/**
	 * Seven display names for blend modes, indexed from 0 ("Normal") to 6 ("Add"). A position in
	 * this table does not line up with the same position in overlayBlendIds.
	 */
	static String[] blendModeNames = new String[]{"Normal", "Multiply", "Screen", "Lighten", "Darken", "Overlay", "Add"};

	/**
	 * Four overlay categories, whose order matches the ten-entry groups in overlayEffectUrls and
	 * overlayIconUrls. Category k owns indices k*10 to k*10+9 in both URL tables. For example,
	 * "Water" is k = 2, which covers indices 20 to 29, the watercolor files. Adding a category
	 * here takes a new block of ten at the matching position in both URL tables.
	 */
	static String[] overlayCategoryNames = new String[]{"Gradient", "Analog", "Water", "Paper"};

	/**
	 * Twenty light effect title ids, one per entry of lightEffectNames and lightEffectIconIds. The
	 * numbering in the id names is not sequential: 1, 10, 22 to 28, 2 to 9, 11, 12, 21.
	 */
	static int[] lightEffectTitleIds = {ResourceIds.title_light1, ResourceIds.title_light10,
			ResourceIds.title_light22, ResourceIds.title_light23, ResourceIds.title_light24,
			ResourceIds.title_light25, ResourceIds.title_light26, ResourceIds.title_light27,
			ResourceIds.title_light28, ResourceIds.title_light2, ResourceIds.title_light3,
			ResourceIds.title_light4, ResourceIds.title_light5, ResourceIds.title_light6,
			ResourceIds.title_light7, ResourceIds.title_light8, ResourceIds.title_light9, ResourceIds.title_light11,
			ResourceIds.title_light12, ResourceIds.title_light21,
	};

	/**
	 * Twenty light effect icon ids, in the same order as lightEffectNames: bokeh first, splash
	 * last. Index i here and index i there describe the same effect. Index i also selects the
	 * block starting at i*10 in lightEffectIconUrls and lightEffectUrls.
	 */
	static int[] lightEffectIconIds = {ResourceIds.bokeh_ic, ResourceIds.firewordd_ic,
			ResourceIds.halo_ic, ResourceIds.dreamlights_ic,
			ResourceIds.bubbles_ic, ResourceIds.confetti_ic, ResourceIds.dust_ic,
			ResourceIds.flare_ic, ResourceIds.fog_ic, ResourceIds.glassscatter_ic,
			ResourceIds.glassspieces_ic, ResourceIds.glitch_ic, ResourceIds.heart_ic,
			ResourceIds.leak_ic, ResourceIds.neon_ic, ResourceIds.plasticwrap_ic,
			ResourceIds.rainbow_ic, ResourceIds.shapebokeh_ic,
			ResourceIds.speedlines_ic, ResourceIds.splash_ic,};

	/**
	 * Ten bokeh ids, numbered 1 to 10. This matches the ten variants per effect in the light
	 * effect URL tables.
	 */
	static int[] bokehIds = {ResourceIds.bokeh1, ResourceIds.bokeh2, ResourceIds.bokeh3,
			ResourceIds.bokeh4, ResourceIds.bokeh5, ResourceIds.bokeh6, ResourceIds.bokeh7,
			ResourceIds.bokeh8, ResourceIds.bokeh9, ResourceIds.bokeh10};

	/**
	 * Ten fireworks ids, numbered 1 to 10, following the same per-effect layout of ten variants.
	 */
	static int[] fireworksIds = {ResourceIds.fireworks1, ResourceIds.fireworks2, ResourceIds.fireworks3,
			ResourceIds.fireworks4, ResourceIds.fireworks5, ResourceIds.fireworks6, ResourceIds.fireworks7,
			ResourceIds.fireworks8, ResourceIds.fireworks9, ResourceIds.fireworks10};

	/**
	 * Ten halo ids, numbered 1 to 10.
	 */
	static int[] haloIds = {ResourceIds.halo1, ResourceIds.halo2, ResourceIds.halo3,
			ResourceIds.halo4, ResourceIds.halo5, ResourceIds.halo6, ResourceIds.halo7,
			ResourceIds.halo8, ResourceIds.halo9, ResourceIds.halo10};

	/**
	 * Ten dreamlights ids, numbered 1 to 10.
	 */
	static int[] dreamLightIds = {ResourceIds.dreamlights1, ResourceIds.dreamlights2, ResourceIds.dreamlights3,
			ResourceIds.dreamlights4, ResourceIds.dreamlights5, ResourceIds.dreamlights6, ResourceIds.dreamlights7,
			ResourceIds.dreamlights8, ResourceIds.dreamlights9, ResourceIds.dreamlights10};

	/**
	 * Ten bubbles ids, numbered 1 to 10.
	 */
	static int[] bubbleIds = {ResourceIds.bubbles1, ResourceIds.bubbles2, ResourceIds.bubbles3,
			ResourceIds.bubbles4, ResourceIds.bubbles5, ResourceIds.bubbles6, ResourceIds.bubbles7,
			ResourceIds.bubbles8, ResourceIds.bubbles9, ResourceIds.bubbles10};

	/**
	 * Ten confetti ids, numbered 1 to 10.
	 */
	static int[] confettiIds = {ResourceIds.confetti1, ResourceIds.confetti2, ResourceIds.confetti3,
			ResourceIds.confetti4, ResourceIds.confetti5, ResourceIds.confetti6, ResourceIds.confetti7,
			ResourceIds.confetti8, ResourceIds.confetti9, ResourceIds.confetti10};

	/**
	 * Ten dust ids, numbered 1 to 10.
	 */
	static int[] dustIds = {ResourceIds.dust1, ResourceIds.dust2, ResourceIds.dust3,
			ResourceIds.dust4, ResourceIds.dust5, ResourceIds.dust6, ResourceIds.dust7,
			ResourceIds.dust8, ResourceIds.dust9, ResourceIds.dust10};

	/**
	 * Ten flare ids, numbered 1 to 10.
	 */
	static int[] flareIds = {ResourceIds.flare1, ResourceIds.flare2, ResourceIds.flare3,
			ResourceIds.flare4, ResourceIds.flare5, ResourceIds.flare6, ResourceIds.flare7,
			ResourceIds.flare8, ResourceIds.flare9, ResourceIds.flare10};

	/**
	 * Ten fog ids, numbered 1 to 10.
	 */
	static int[] fogIds = {ResourceIds.fog1, ResourceIds.fog2, ResourceIds.fog3,
			ResourceIds.fog4, ResourceIds.fog5, ResourceIds.fog6, ResourceIds.fog7,
			ResourceIds.fog8, ResourceIds.fog9, ResourceIds.fog10};

	/**
	 * Ten glassscatter ids, numbered 1 to 10.
	 */
	static int[] glassIds = {ResourceIds.glassscatter1, ResourceIds.glassscatter2, ResourceIds.glassscatter3,
			ResourceIds.glassscatter4, ResourceIds.glassscatter5, ResourceIds.glassscatter6, ResourceIds.glassscatter7,
			ResourceIds.glassscatter8, ResourceIds.glassscatter9, ResourceIds.glassscatter10};

	/**
	 * Ten glitch ids, numbered 1 to 10.
	 */
	static int[] glitchIds = {ResourceIds.glitch1, ResourceIds.glitch2, ResourceIds.glitch3,
			ResourceIds.glitch4, ResourceIds.glitch5, ResourceIds.glitch6, ResourceIds.glitch7,
			ResourceIds.glitch8, ResourceIds.glitch9, ResourceIds.glitch10};

	/**
	 * Ten heart ids, numbered 1 to 10.
	 */
	static int[] heartIds = {ResourceIds.heart1, ResourceIds.heart2, ResourceIds.heart3,
			ResourceIds.heart4, ResourceIds.heart5, ResourceIds.heart6, ResourceIds.heart7,
			ResourceIds.heart8, ResourceIds.heart9, ResourceIds.heart10};

	/**
	 * Forty full-size overlay image URLs, in four blocks of ten that follow the order of
	 * overlayCategoryNames. The blocks are gradient (overlay_effect files), analog, watercolor,
	 * then paper. Index k*10 + j is variant j+1 of category k; for example, index 13 is
	 * analog_effect4. The table runs parallel to overlayIconUrls, so entry i there is the
	 * thumbnail for entry i here.
	 */
	static String[] overlayEffectUrls = new String[]{
			"https://media.example/overlay/overlay_effect1.jpg",
			"https://media.example/overlay/overlay_effect2.jpg",
			"https://media.example/overlay/overlay_effect3.jpg",
			"https://media.example/overlay/overlay_effect4.jpg",
			"https://media.example/overlay/overlay_effect5.jpg",
			"https://media.example/overlay/overlay_effect6.jpg",
			"https://media.example/overlay/overlay_effect7.jpg",
			"https://media.example/overlay/overlay_effect8.jpg",
			"https://media.example/overlay/overlay_effect9.jpg",
			"https://media.example/overlay/overlay_effect10.jpg",

			"https://media.example/overlay/analog_effect1.jpg",
			"https://media.example/overlay/analog_effect2.jpg",
			"https://media.example/overlay/analog_effect3.jpg",
			"https://media.example/overlay/analog_effect4.jpg",
			"https://media.example/overlay/analog_effect5.jpg",
			"https://media.example/overlay/analog_effect6.jpg",
			"https://media.example/overlay/analog_effect7.jpg",
			"https://media.example/overlay/analog_effect8.jpg",
			"https://media.example/overlay/analog_effect9.jpg",
			"https://media.example/overlay/analog_effect10.jpg",

			"https://media.example/overlay/watercolor_effect1.jpg",
			"https://media.example/overlay/watercolor_effect2.jpg",
			"https://media.example/overlay/watercolor_effect3.jpg",
			"https://media.example/overlay/watercolor_effect4.jpg",
			"https://media.example/overlay/watercolor_effect5.jpg",
			"https://media.example/overlay/watercolor_effect6.jpg",
			"https://media.example/overlay/watercolor_effect7.jpg",
			"https://media.example/overlay/watercolor_effect8.jpg",
			"https://media.example/overlay/watercolor_effect9.jpg",
			"https://media.example/overlay/watercolor_effect10.jpg",

			"https://media.example/overlay/paper_effect1.jpg",
			"https://media.example/overlay/paper_effect2.jpg",
			"https://media.example/overlay/paper_effect3.jpg",
			"https://media.example/overlay/paper_effect4.jpg",
			"https://media.example/overlay/paper_effect5.jpg",
			"https://media.example/overlay/paper_effect6.jpg",
			"https://media.example/overlay/paper_effect7.jpg",
			"https://media.example/overlay/paper_effect8.jpg",
			"https://media.example/overlay/paper_effect9.jpg",
			"https://media.example/overlay/paper_effect10.jpg",

	};

	/**
	 * Forty overlay thumbnail URLs, laid out in the same four blocks of ten as overlayEffectUrls.
	 * For example, index 31 is paper_ic2, the thumbnail for paper_effect2 at the same index. Both
	 * tables have to grow or shrink together to keep that pairing.
	 */
	static String[] overlayIconUrls = new String[]{
			"https://media.example/overlay/gradient_ic1.jpg",
			"https://media.example/overlay/gradient_ic2.jpg",
			"https://media.example/overlay/gradient_ic3.jpg",
			"https://media.example/overlay/gradient_ic4.jpg",
			"https://media.example/overlay/gradient_ic5.jpg",
			"https://media.example/overlay/gradient_ic6.jpg",
			"https://media.example/overlay/gradient_ic7.jpg",
			"https://media.example/overlay/gradient_ic8.jpg",
			"https://media.example/overlay/gradient_ic9.jpg",
			"https://media.example/overlay/gradient_ic10.jpg",

			"https://media.example/overlay/analog_ic1.jpg",
			"https://media.example/overlay/analog_ic2.jpg",
			"https://media.example/overlay/analog_ic3.jpg",
			"https://media.example/overlay/analog_ic4.jpg",
			"https://media.example/overlay/analog_ic5.jpg",
			"https://media.example/overlay/analog_ic6.jpg",
			"https://media.example/overlay/analog_ic7.jpg",
			"https://media.example/overlay/analog_ic8.jpg",
			"https://media.example/overlay/analog_ic9.jpg",
			"https://media.example/overlay/analog_ic10.jpg",

			"https://media.example/overlay/watercolor_ic1.jpg",
			"https://media.example/overlay/watercolor_ic2.jpg",
			"https://media.example/overlay/watercolor_ic3.jpg",
			"https://media.example/overlay/watercolor_ic4.jpg",
			"https://media.example/overlay/watercolor_ic5.jpg",
			"https://media.example/overlay/watercolor_ic6.jpg",
			"https://media.example/overlay/watercolor_ic7.jpg",
			"https://media.example/overlay/watercolor_ic8.jpg",
			"https://media.example/overlay/watercolor_ic9.jpg",
			"https://media.example/overlay/watercolor_ic10.jpg",

			"https://media.example/overlay/paper_ic1.jpg",
			"https://media.example/overlay/paper_ic2.jpg",
			"https://media.example/overlay/paper_ic3.jpg",
			"https://media.example/overlay/paper_ic4.jpg",
			"https://media.example/overlay/paper_ic5.jpg",
			"https://media.example/overlay/paper_ic6.jpg",
			"https://media.example/overlay/paper_ic7.jpg",
			"https://media.example/overlay/paper_ic8.jpg",
			"https://media.example/overlay/paper_ic9.jpg",
			"https://media.example/overlay/paper_ic10.jpg",

	};

	/**
	 * Twenty light effect display names. Position i names block i, which spans indices i*10 to
	 * i*10+9 in the light effect URL tables. For example, "Glitch" is i = 11, which covers indices
	 * 110 to 119. The same position holds the matching entry in lightEffectIconIds and
	 * lightEffectTitleIds.
	 */
	static String[] lightEffectNames = new String[]{
			"Bokeh", "FireWorks", "Halo", "Dream light", "Bubble", "Confetti", "Dust", "Flare", "Fog",
			"GlassCutter", "GlassPieces", "Glitch", "Heart",
			"Leak", "Neon", "PlasticWrap", "Rainbow", "ShapeBokeh", "SpeedLines", "Splash"};

	/**
	 * Two hundred light effect thumbnail URLs: twenty effects times ten variants, in the order of
	 * lightEffectNames. Variant j+1 of effect i sits at index i*10 + j; for example, halo_ic3 is
	 * at 2*10 + 2 = 22. The table runs parallel to lightEffectUrls, entry for entry.
	 */
	static String[] lightEffectIconUrls = new String[]{
			"https://media.example/lightfx/bokeh_ic1.jpg",
			"https://media.example/lightfx/bokeh_ic2.jpg",
			"https://media.example/lightfx/bokeh_ic3.jpg",
			"https://media.example/lightfx/bokeh_ic4.jpg",
			"https://media.example/lightfx/bokeh_ic5.jpg",
			"https://media.example/lightfx/bokeh_ic6.jpg",
			"https://media.example/lightfx/bokeh_ic7.jpg",
			"https://media.example/lightfx/bokeh_ic8.jpg",
			"https://media.example/lightfx/bokeh_ic9.jpg",
			"https://media.example/lightfx/bokeh_ic10.jpg",

			"https://media.example/lightfx/fireworks_ic1.jpg",
			"https://media.example/lightfx/fireworks_ic2.jpg",
			"https://media.example/lightfx/fireworks_ic3.jpg",
			"https://media.example/lightfx/fireworks_ic4.jpg",
			"https://media.example/lightfx/fireworks_ic5.jpg",
			"https://media.example/lightfx/fireworks_ic6.jpg",
			"https://media.example/lightfx/fireworks_ic7.jpg",
			"https://media.example/lightfx/fireworks_ic8.jpg",
			"https://media.example/lightfx/fireworks_ic9.jpg",
			"https://media.example/lightfx/fireworks_ic10.jpg",


			"https://media.example/lightfx/halo_ic1.jpg",
			"https://media.example/lightfx/halo_ic2.jpg",
			"https://media.example/lightfx/halo_ic3.jpg",
			"https://media.example/lightfx/halo_ic4.jpg",
			"https://media.example/lightfx/halo_ic5.jpg",
			"https://media.example/lightfx/halo_ic6.jpg",
			"https://media.example/lightfx/halo_ic7.jpg",
			"https://media.example/lightfx/halo_ic8.jpg",
			"https://media.example/lightfx/halo_ic9.jpg",
			"https://media.example/lightfx/halo_ic10.jpg",

			"https://media.example/lightfx/dreamlight_ic1.jpg",
			"https://media.example/lightfx/dreamlight_ic2.jpg",
			"https://media.example/lightfx/dreamlight_ic3.jpg",
			"https://media.example/lightfx/dreamlight_ic4.jpg",
			"https://media.example/lightfx/dreamlight_ic5.jpg",
			"https://media.example/lightfx/dreamlight_ic6.jpg",
			"https://media.example/lightfx/dreamlight_ic7.jpg",
			"https://media.example/lightfx/dreamlight_ic8.jpg",
			"https://media.example/lightfx/dreamlight_ic9.jpg",
			"https://media.example/lightfx/dreamlight_ic10.jpg",

			"https://media.example/lightfx/bubble_ic1.jpg",
			"https://media.example/lightfx/bubble_ic2.jpg",
			"https://media.example/lightfx/bubble_ic3.jpg",
			"https://media.example/lightfx/bubble_ic4.jpg",
			"https://media.example/lightfx/bubble_ic5.jpg",
			"https://media.example/lightfx/bubble_ic6.jpg",
			"https://media.example/lightfx/bubble_ic7.jpg",
			"https://media.example/lightfx/bubble_ic8.jpg",
			"https://media.example/lightfx/bubble_ic9.jpg",
			"https://media.example/lightfx/bubble_ic10.jpg",

			"https://media.example/lightfx/confetti_ic1.jpg",
			"https://media.example/lightfx/confetti_ic2.jpg",
			"https://media.example/lightfx/confetti_ic3.jpg",
			"https://media.example/lightfx/confetti_ic4.jpg",
			"https://media.example/lightfx/confetti_ic5.jpg",
			"https://media.example/lightfx/confetti_ic6.jpg",
			"https://media.example/lightfx/confetti_ic7.jpg",
			"https://media.example/lightfx/confetti_ic8.jpg",
			"https://media.example/lightfx/confetti_ic9.jpg",
			"https://media.example/lightfx/confetti_ic10.jpg",

			"https://media.example/lightfx/dust_ic1.jpg",
			"https://media.example/lightfx/dust_ic2.jpg",
			"https://media.example/lightfx/dust_ic3.jpg",
			"https://media.example/lightfx/dust_ic4.jpg",
			"https://media.example/lightfx/dust_ic5.jpg",
			"https://media.example/lightfx/dust_ic6.jpg",
			"https://media.example/lightfx/dust_ic7.jpg",
			"https://media.example/lightfx/dust_ic8.jpg",
			"https://media.example/lightfx/dust_ic9.jpg",
			"https://media.example/lightfx/dust_ic10.jpg",

			"https://media.example/lightfx/flare_ic1.jpg",
			"https://media.example/lightfx/flare_ic2.jpg",
			"https://media.example/lightfx/flare_ic3.jpg",
			"https://media.example/lightfx/flare_ic4.jpg",
			"https://media.example/lightfx/flare_ic5.jpg",
			"https://media.example/lightfx/flare_ic6.jpg",
			"https://media.example/lightfx/flare_ic7.jpg",
			"https://media.example/lightfx/flare_ic8.jpg",
			"https://media.example/lightfx/flare_ic9.jpg",
			"https://media.example/lightfx/flare_ic10.jpg",

			"https://media.example/lightfx/fog_ic1.jpg",
			"https://media.example/lightfx/fog_ic2.jpg",
			"https://media.example/lightfx/fog_ic3.jpg",
			"https://media.example/lightfx/fog_ic4.jpg",
			"https://media.example/lightfx/fog_ic5.jpg",
			"https://media.example/lightfx/fog_ic6.jpg",
			"https://media.example/lightfx/fog_ic7.jpg",
			"https://media.example/lightfx/fog_ic8.jpg",
			"https://media.example/lightfx/fog_ic9.jpg",
			"https://media.example/lightfx/fog_ic10.jpg",

			"https://media.example/lightfx/glassscatter_ic1.jpg",
			"https://media.example/lightfx/glassscatter_ic2.jpg",
			"https://media.example/lightfx/glassscatter_ic3.jpg",
			"https://media.example/lightfx/glassscatter_ic4.jpg",
			"https://media.example/lightfx/glassscatter_ic5.jpg",
			"https://media.example/lightfx/glassscatter_ic6.jpg",
			"https://media.example/lightfx/glassscatter_ic7.jpg",
			"https://media.example/lightfx/glassscatter_ic8.jpg",
			"https://media.example/lightfx/glassscatter_ic9.jpg",
			"https://media.example/lightfx/glassscatter_ic10.jpg",

			"https://media.example/lightfx/glassspieces_ic1.jpg",
			"https://media.example/lightfx/glassspieces_ic2.jpg",
			"https://media.example/lightfx/glassspieces_ic3.jpg",
			"https://media.example/lightfx/glassspieces_ic4.jpg",
			"https://media.example/lightfx/glassspieces_ic5.jpg",
			"https://media.example/lightfx/glassspieces_ic6.jpg",
			"https://media.example/lightfx/glassspieces_ic7.jpg",
			"https://media.example/lightfx/glassspieces_ic8.jpg",
			"https://media.example/lightfx/glassspieces_ic9.jpg",
			"https://media.example/lightfx/glassspieces_ic10.jpg",

			"https://media.example/lightfx/glitch_ic1.jpg",
			"https://media.example/lightfx/glitch_ic2.jpg",
			"https://media.example/lightfx/glitch_ic3.jpg",
			"https://media.example/lightfx/glitch_ic4.jpg",
			"https://media.example/lightfx/glitch_ic5.jpg",
			"https://media.example/lightfx/glitch_ic6.jpg",
			"https://media.example/lightfx/glitch_ic7.jpg",
			"https://media.example/lightfx/glitch_ic8.jpg",
			"https://media.example/lightfx/glitch_ic9.jpg",
			"https://media.example/lightfx/glitch_ic10.jpg",

			"https://media.example/lightfx/heart_ic1.jpg",
			"https://media.example/lightfx/heart_ic2.jpg",
			"https://media.example/lightfx/heart_ic3.jpg",
			"https://media.example/lightfx/heart_ic4.jpg",
			"https://media.example/lightfx/heart_ic5.jpg",
			"https://media.example/lightfx/heart_ic6.jpg",
			"https://media.example/lightfx/heart_ic7.jpg",
			"https://media.example/lightfx/heart_ic8.jpg",
			"https://media.example/lightfx/heart_ic9.jpg",
			"https://media.example/lightfx/heart_ic10.jpg",

			"https://media.example/lightfx/leak_ic1.jpg",
			"https://media.example/lightfx/leak_ic2.jpg",
			"https://media.example/lightfx/leak_ic3.jpg",
			"https://media.example/lightfx/leak_ic4.jpg",
			"https://media.example/lightfx/leak_ic5.jpg",
			"https://media.example/lightfx/leak_ic6.jpg",
			"https://media.example/lightfx/leak_ic7.jpg",
			"https://media.example/lightfx/leak_ic8.jpg",
			"https://media.example/lightfx/leak_ic9.jpg",
			"https://media.example/lightfx/leak_ic10.jpg",


			"https://media.example/lightfx/neon_ic1.jpg",
			"https://media.example/lightfx/neon_ic2.jpg",
			"https://media.example/lightfx/neon_ic3.jpg",
			"https://media.example/lightfx/neon_ic4.jpg",
			"https://media.example/lightfx/neon_ic5.jpg",
			"https://media.example/lightfx/neon_ic6.jpg",
			"https://media.example/lightfx/neon_ic7.jpg",
			"https://media.example/lightfx/neon_ic8.jpg",
			"https://media.example/lightfx/neon_ic9.jpg",
			"https://media.example/lightfx/neon_ic10.jpg",

			"https://media.example/lightfx/plasticwrap_ic1.jpg",
			"https://media.example/lightfx/plasticwrap_ic2.jpg",
			"https://media.example/lightfx/plasticwrap_ic3.jpg",
			"https://media.example/lightfx/plasticwrap_ic4.jpg",
			"https://media.example/lightfx/plasticwrap_ic5.jpg",
			"https://media.example/lightfx/plasticwrap_ic6.jpg",
			"https://media.example/lightfx/plasticwrap_ic7.jpg",
			"https://media.example/lightfx/plasticwrap_ic8.jpg",
			"https://media.example/lightfx/plasticwrap_ic9.jpg",
			"https://media.example/lightfx/plasticwrap_ic10.jpg",

			"https://media.example/lightfx/rainbow_ic1.jpg",
			"https://media.example/lightfx/rainbow_ic2.jpg",
			"https://media.example/lightfx/rainbow_ic3.jpg",
			"https://media.example/lightfx/rainbow_ic4.jpg",
			"https://media.example/lightfx/rainbow_ic5.jpg",
			"https://media.example/lightfx/rainbow_ic6.jpg",
			"https://media.example/lightfx/rainbow_ic7.jpg",
			"https://media.example/lightfx/rainbow_ic8.jpg",
			"https://media.example/lightfx/rainbow_ic9.jpg",
			"https://media.example/lightfx/rainbow_ic10.jpg",

			"https://media.example/lightfx/shapebokeh_ic1.jpg",
			"https://media.example/lightfx/shapebokeh_ic2.jpg",
			"https://media.example/lightfx/shapebokeh_ic3.jpg",
			"https://media.example/lightfx/shapebokeh_ic4.jpg",
			"https://media.example/lightfx/shapebokeh_ic5.jpg",
			"https://media.example/lightfx/shapebokeh_ic6.jpg",
			"https://media.example/lightfx/shapebokeh_ic7.jpg",
			"https://media.example/lightfx/shapebokeh_ic8.jpg",
			"https://media.example/lightfx/shapebokeh_ic9.jpg",
			"https://media.example/lightfx/shapebokeh_ic10.jpg",


			"https://media.example/lightfx/speedlines_ic1.jpg",
			"https://media.example/lightfx/speedlines_ic2.jpg",
			"https://media.example/lightfx/speedlines_ic3.jpg",
			"https://media.example/lightfx/speedlines_ic4.jpg",
			"https://media.example/lightfx/speedlines_ic5.jpg",
			"https://media.example/lightfx/speedlines_ic6.jpg",
			"https://media.example/lightfx/speedlines_ic7.jpg",
			"https://media.example/lightfx/speedlines_ic8.jpg",
			"https://media.example/lightfx/speedlines_ic9.jpg",
			"https://media.example/lightfx/speedlines_ic10.jpg",

			"https://media.example/lightfx/splash_ic1.jpg",
			"https://media.example/lightfx/splash_ic2.jpg",
			"https://media.example/lightfx/splash_ic3.jpg",
			"https://media.example/lightfx/splash_ic4.jpg",
			"https://media.example/lightfx/splash_ic5.jpg",
			"https://media.example/lightfx/splash_ic6.jpg",
			"https://media.example/lightfx/splash_ic7.jpg",
			"https://media.example/lightfx/splash_ic8.jpg",
			"https://media.example/lightfx/splash_ic9.jpg",
			"https://media.example/lightfx/splash_ic10.jpg",


	};

	/**
	 * Two hundred full-size light effect URLs, using the same i*10 + j layout as
	 * lightEffectIconUrls. For example, index 22 is halo3, matching halo_ic3. The speedlines
	 * block, indices 180 to 189, uses .png files, while every other block uses .jpg. Any code that
	 * picks a file type from these URLs meets both extensions.
	 */
	static String[] lightEffectUrls = new String[]{
			"https://media.example/lightfx/bokeh1.jpg",
			"https://media.example/lightfx/bokeh2.jpg",
			"https://media.example/lightfx/bokeh3.jpg",
			"https://media.example/lightfx/bokeh4.jpg",
			"https://media.example/lightfx/bokeh5.jpg",
			"https://media.example/lightfx/bokeh6.jpg",
			"https://media.example/lightfx/bokeh7.jpg",
			"https://media.example/lightfx/bokeh8.jpg",
			"https://media.example/lightfx/bokeh9.jpg",
			"https://media.example/lightfx/bokeh10.jpg",

			"https://media.example/lightfx/fireworks1.jpg",
			"https://media.example/lightfx/fireworks2.jpg",
			"https://media.example/lightfx/fireworks3.jpg",
			"https://media.example/lightfx/fireworks4.jpg",
			"https://media.example/lightfx/fireworks5.jpg",
			"https://media.example/lightfx/fireworks6.jpg",
			"https://media.example/lightfx/fireworks7.jpg",
			"https://media.example/lightfx/fireworks8.jpg",
			"https://media.example/lightfx/fireworks9.jpg",
			"https://media.example/lightfx/fireworks10.jpg",


			"https://media.example/lightfx/halo1.jpg",
			"https://media.example/lightfx/halo2.jpg",
			"https://media.example/lightfx/halo3.jpg",
			"https://media.example/lightfx/halo4.jpg",
			"https://media.example/lightfx/halo5.jpg",
			"https://media.example/lightfx/halo6.jpg",
			"https://media.example/lightfx/halo7.jpg",
			"https://media.example/lightfx/halo8.jpg",
			"https://media.example/lightfx/halo9.jpg",
			"https://media.example/lightfx/halo10.jpg",

			"https://media.example/lightfx/dreamlights1.jpg",
			"https://media.example/lightfx/dreamlights2.jpg",
			"https://media.example/lightfx/dreamlights3.jpg",
			"https://media.example/lightfx/dreamlights4.jpg",
			"https://media.example/lightfx/dreamlights5.jpg",
			"https://media.example/lightfx/dreamlights6.jpg",
			"https://media.example/lightfx/dreamlights7.jpg",
			"https://media.example/lightfx/dreamlights8.jpg",
			"https://media.example/lightfx/dreamlights9.jpg",
			"https://media.example/lightfx/dreamlights10.jpg",

			"https://media.example/lightfx/bubbles1.jpg",
			"https://media.example/lightfx/bubbles2.jpg",
			"https://media.example/lightfx/bubbles3.jpg",
			"https://media.example/lightfx/bubbles4.jpg",
			"https://media.example/lightfx/bubbles5.jpg",
			"https://media.example/lightfx/bubbles6.jpg",
			"https://media.example/lightfx/bubbles7.jpg",
			"https://media.example/lightfx/bubbles8.jpg",
			"https://media.example/lightfx/bubbles9.jpg",
			"https://media.example/lightfx/bubbles10.jpg",

			"https://media.example/lightfx/confetti1.jpg",
			"https://media.example/lightfx/confetti2.jpg",
			"https://media.example/lightfx/confetti3.jpg",
			"https://media.example/lightfx/confetti4.jpg",
			"https://media.example/lightfx/confetti5.jpg",
			"https://media.example/lightfx/confetti6.jpg",
			"https://media.example/lightfx/confetti7.jpg",
			"https://media.example/lightfx/confetti8.jpg",
			"https://media.example/lightfx/confetti9.jpg",
			"https://media.example/lightfx/confetti10.jpg",

			"https://media.example/lightfx/dust1.jpg",
			"https://media.example/lightfx/dust2.jpg",
			"https://media.example/lightfx/dust3.jpg",
			"https://media.example/lightfx/dust4.jpg",
			"https://media.example/lightfx/dust5.jpg",
			"https://media.example/lightfx/dust6.jpg",
			"https://media.example/lightfx/dust7.jpg",
			"https://media.example/lightfx/dust8.jpg",
			"https://media.example/lightfx/dust9.jpg",
			"https://media.example/lightfx/dust10.jpg",

			"https://media.example/lightfx/flare1.jpg",
			"https://media.example/lightfx/flare2.jpg",
			"https://media.example/lightfx/flare3.jpg",
			"https://media.example/lightfx/flare4.jpg",
			"https://media.example/lightfx/flare5.jpg",
			"https://media.example/lightfx/flare6.jpg",
			"https://media.example/lightfx/flare7.jpg",
			"https://media.example/lightfx/flare8.jpg",
			"https://media.example/lightfx/flare9.jpg",
			"https://media.example/lightfx/flare10.jpg",

			"https://media.example/lightfx/fog1.jpg",
			"https://media.example/lightfx/fog2.jpg",
			"https://media.example/lightfx/fog3.jpg",
			"https://media.example/lightfx/fog4.jpg",
			"https://media.example/lightfx/fog5.jpg",
			"https://media.example/lightfx/fog6.jpg",
			"https://media.example/lightfx/fog7.jpg",
			"https://media.example/lightfx/fog8.jpg",
			"https://media.example/lightfx/fog9.jpg",
			"https://media.example/lightfx/fog10.jpg",

			"https://media.example/lightfx/glassscatter1.jpg",
			"https://media.example/lightfx/glassscatter2.jpg",
			"https://media.example/lightfx/glassscatter3.jpg",
			"https://media.example/lightfx/glassscatter4.jpg",
			"https://media.example/lightfx/glassscatter5.jpg",
			"https://media.example/lightfx/glassscatter6.jpg",
			"https://media.example/lightfx/glassscatter7.jpg",
			"https://media.example/lightfx/glassscatter8.jpg",
			"https://media.example/lightfx/glassscatter9.jpg",
			"https://media.example/lightfx/glassscatter10.jpg",

			"https://media.example/lightfx/glassspieces1.jpg",
			"https://media.example/lightfx/glassspieces2.jpg",
			"https://media.example/lightfx/glassspieces3.jpg",
			"https://media.example/lightfx/glassspieces4.jpg",
			"https://media.example/lightfx/glassspieces5.jpg",
			"https://media.example/lightfx/glassspieces6.jpg",
			"https://media.example/lightfx/glassspieces7.jpg",
			"https://media.example/lightfx/glassspieces8.jpg",
			"https://media.example/lightfx/glassspieces9.jpg",
			"https://media.example/lightfx/glassspieces10.jpg",

			"https://media.example/lightfx/glitch1.jpg",
			"https://media.example/lightfx/glitch2.jpg",
			"https://media.example/lightfx/glitch3.jpg",
			"https://media.example/lightfx/glitch4.jpg",
			"https://media.example/lightfx/glitch5.jpg",
			"https://media.example/lightfx/glitch6.jpg",
			"https://media.example/lightfx/glitch7.jpg",
			"https://media.example/lightfx/glitch8.jpg",
			"https://media.example/lightfx/glitch9.jpg",
			"https://media.example/lightfx/glitch10.jpg",

			"https://media.example/lightfx/heart1.jpg",
			"https://media.example/lightfx/heart2.jpg",
			"https://media.example/lightfx/heart3.jpg",
			"https://media.example/lightfx/heart4.jpg",
			"https://media.example/lightfx/heart5.jpg",
			"https://media.example/lightfx/heart6.jpg",
			"https://media.example/lightfx/heart7.jpg",
			"https://media.example/lightfx/heart8.jpg",
			"https://media.example/lightfx/heart9.jpg",
			"https://media.example/lightfx/heart10.jpg",

			"https://media.example/lightfx/leak1.jpg",
			"https://media.example/lightfx/leak2.jpg",
			"https://media.example/lightfx/leak3.jpg",
			"https://media.example/lightfx/leak4.jpg",
			"https://media.example/lightfx/leak5.jpg",
			"https://media.example/lightfx/leak6.jpg",
			"https://media.example/lightfx/leak7.jpg",
			"https://media.example/lightfx/leak8.jpg",
			"https://media.example/lightfx/leak9.jpg",
			"https://media.example/lightfx/leak10.jpg",


			"https://media.example/lightfx/neon1.jpg",
			"https://media.example/lightfx/neon2.jpg",
			"https://media.example/lightfx/neon3.jpg",
			"https://media.example/lightfx/neon4.jpg",
			"https://media.example/lightfx/neon5.jpg",
			"https://media.example/lightfx/neon6.jpg",
			"https://media.example/lightfx/neon7.jpg",
			"https://media.example/lightfx/neon8.jpg",
			"https://media.example/lightfx/neon9.jpg",
			"https://media.example/lightfx/neon10.jpg",

			"https://media.example/lightfx/plasticwrap1.jpg",
			"https://media.example/lightfx/plasticwrap2.jpg",
			"https://media.example/lightfx/plasticwrap3.jpg",
			"https://media.example/lightfx/plasticwrap4.jpg",
			"https://media.example/lightfx/plasticwrap5.jpg",
			"https://media.example/lightfx/plasticwrap6.jpg",
			"https://media.example/lightfx/plasticwrap7.jpg",
			"https://media.example/lightfx/plasticwrap8.jpg",
			"https://media.example/lightfx/plasticwrap9.jpg",
			"https://media.example/lightfx/plasticwrap10.jpg",

			"https://media.example/lightfx/rainbow1.jpg",
			"https://media.example/lightfx/rainbow2.jpg",
			"https://media.example/lightfx/rainbow3.jpg",
			"https://media.example/lightfx/rainbow4.jpg",
			"https://media.example/lightfx/rainbow5.jpg",
			"https://media.example/lightfx/rainbow6.jpg",
			"https://media.example/lightfx/rainbow7.jpg",
			"https://media.example/lightfx/rainbow8.jpg",
			"https://media.example/lightfx/rainbow9.jpg",
			"https://media.example/lightfx/rainbow10.jpg",

			"https://media.example/lightfx/shapebokeh1.jpg",
			"https://media.example/lightfx/shapebokeh2.jpg",
			"https://media.example/lightfx/shapebokeh3.jpg",
			"https://media.example/lightfx/shapebokeh4.jpg",
			"https://media.example/lightfx/shapebokeh5.jpg",
			"https://media.example/lightfx/shapebokeh6.jpg",
			"https://media.example/lightfx/shapebokeh7.jpg",
			"https://media.example/lightfx/shapebokeh8.jpg",
			"https://media.example/lightfx/shapebokeh9.jpg",
			"https://media.example/lightfx/shapebokeh10.jpg",


			"https://media.example/lightfx/speedlines1.png",
			"https://media.example/lightfx/speedlines2.png",
			"https://media.example/lightfx/speedlines3.png",
			"https://media.example/lightfx/speedlines4.png",
			"https://media.example/lightfx/speedlines5.png",
			"https://media.example/lightfx/speedlines6.png",
			"https://media.example/lightfx/speedlines7.png",
			"https://media.example/lightfx/speedlines8.png",
			"https://media.example/lightfx/speedlines9.png",
			"https://media.example/lightfx/speedlines10.png",

			"https://media.example/lightfx/splash1.jpg",
			"https://media.example/lightfx/splash2.jpg",
			"https://media.example/lightfx/splash3.jpg",
			"https://media.example/lightfx/splash4.jpg",
			"https://media.example/lightfx/splash5.jpg",
			"https://media.example/lightfx/splash6.jpg",
			"https://media.example/lightfx/splash7.jpg",
			"https://media.example/lightfx/splash8.jpg",
			"https://media.example/lightfx/splash9.jpg",
			"https://media.example/lightfx/splash10.jpg",

	};

	static int[] maskResources = {ResourceIds.shapeMask1, ResourceIds.shapeMask2, ResourceIds.shapeMask3, ResourceIds.shapeMask4};
	static int[] frameResources = {ResourceIds.shapeFrame1, ResourceIds.shapeFrame2, ResourceIds.shapeFrame3, ResourceIds.shapeFrame4};
}
