/*
 * Draws a string as a row of per-character bitmaps, and fills a whole canvas with a rounded
 * rectangle. The constructor fills a static map that every instance shares, so at least one
 * instance must be constructed before drawing.
 */
package jp.alvelia.wedget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.HashMap;

public class PaintText {
	static private HashMap<Character, Integer> map = new HashMap<Character, Integer>();
		
	public PaintText() {
		map.put('0',0);
		map.put('1',1);
		map.put('2',2);
		map.put('3',3);
		map.put('4',4);
		map.put('5',5);
		map.put('6',6);
		map.put('7',7);
		map.put('8',8);
		map.put('9',9);
		// '.' and 'a' both map to index 10, so they draw the same image. The array needs at least
		// 13 entries, indexes 0 to 12.
		map.put('.',10);
		map.put('a',10);
		map.put('c',11);
		map.put('%',12);
	}
	
	/**
	 * A character missing from the map yields null, and unboxing it throws NullPointerException.
	 */
	private static Bitmap getSurplus(char c,Bitmap[] bit_battery_surplus){
		return bit_battery_surplus[map.get(c)];
	}
		

	//文字列を文字ごとの画像で左から右へ描画
	public void paintVertical(Canvas can,String Text,float x,float y,
			Bitmap[] bit_battery_surplus){
		
		int Len = Text.length();
		char c;
		float startx = x;
		for(int i=0;i<Len;i++){
			c = Text.charAt(i);
			Bitmap bit = getSurplus(c,bit_battery_surplus);
			can.drawBitmap(bit, startx, y, null);
			// With 20px-wide images, "12%" is drawn at x, x+20 and x+40.
			startx += bit.getWidth();			
		}
	}
	
	public void paintHorizontal(){
		
	}
			
	public void paintRectR(Canvas can,Paint paint){
		
		float rLeft = 0;
		float rTop = 0;
		float rRight = can.getWidth();
		float rBottom = can.getHeight();
		// The radius is truncated, so a 95px-high canvas gives corners of radius 9.
		int radius = (int)(can.getHeight()/10f);
						
		RectF rect = new RectF(rLeft , rTop ,rRight , rBottom );
				
		can.drawRoundRect(rect,radius,radius,paint);
	}	
}
