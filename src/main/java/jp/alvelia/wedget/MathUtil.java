package jp.alvelia.wedget;

public class MathUtil {

	/**
	 * Gives a widget background colour the half transparency (alpha 0x7F) that the preset colours
	 * have: a preset keeps its value, 0 stays fully transparent, an opaque colour gets alpha 0x7F.
	 */
	public static int ColorToAlpha(int color) {
		if (color == 0) return 0;
		// The alpha is replaced and the colour kept: 0xFF336699 gives 0x7F336699. Any nonzero
		// colour gets 0x7F, even one with alpha 0.
		return (color & 0x00FFFFFF) | 0x7F000000;
	}
}
