package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text box; its frame table holds the text's ARGB colour in place of an alpha.
 */
public class zTextBox extends zMovieClip {
	private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private StaticLayout layout;

	/**
	 * Size, width and line spacing are in page units; align 0 is left (1 right, 2 centre). The
	 * text wraps at the width.
	 */
	public void Format(String text, float size, int align, int width, float spacing) {
		// The size is set before the layout is built, since the layout measures with this paint.
		paint.setTextSize(size * RATIO);
		// The enum's order maps 1 to ALIGN_OPPOSITE and 2 to ALIGN_CENTER.
		layout = new StaticLayout(text, paint, (int) (width * RATIO), Layout.Alignment.values()[align],
				1f, spacing * RATIO, false);
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			int color = _a[display];
			paint.setColor(color);
			// Scales the colour's own alpha by al; the clip alpha is not used, since the table
			// holds a colour.
			paint.setAlpha(Color.alpha(color) * al / 255);
			layout.draw(Can);
		}
		super.paint(Can, al);
	}
}
