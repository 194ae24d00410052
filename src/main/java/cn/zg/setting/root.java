/*
 * Lays out one fixed page of 21 text boxes, 21 bitmaps and six tappable clips, with translation y
 * values from about -1 to 4023, then steps and draws them every tick. The constructor creates or
 * positions every child through the build methods and only then calls init, which initializes each
 * child and hands this instance to the touch manager. That order matters because the six button
 * fields stay null until their builders run. logic and logicG pass the current frame to every
 * child after the superclass step. paint draws bitmaps, then buttons, then text, and maps each
 * button's touch rectangle into canvas space so that onTouchEvent can open a per-button link on
 * release.
 */
package cn.zg.setting;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTextBox;
import cn.zg.graph.libs.zTouchManager;

public class root extends zMovieClip {
	/**
	 * Static handle to the most recently constructed root. The constructor assigns it before any
	 * child is built, so code reached while the children are being built can already find this
	 * instance through it.
	 */
	public static root _root;
	 /**
	  * Created together with the instance. init later sets its root to this, paint calls Step once
	  * per visible frame after all children are drawn, onTouchEvent feeds it each event, and both
	  * RegisterTouch overloads forward to it.
	  */
	 public zTouchManager touchManager=new zTouchManager();
	 /**
	  * Each text box field gets an instance here, but its buildTextN method replaces it with a
	  * fresh zTextBox before formatting. Only the replacement is initialized, stepped and painted.
	  */
	 zTextBox textBox0=new zTextBox();
	 zTextBox textBox1=new zTextBox();
	 zTextBox textBox2=new zTextBox();
	 zTextBox textBox3=new zTextBox();
	 zTextBox textBox4=new zTextBox();
	 zTextBox textBox5=new zTextBox();
	 zTextBox textBox6=new zTextBox();
	 zTextBox textBox7=new zTextBox();
	 zTextBox textBox8=new zTextBox();
	 zTextBox textBox9=new zTextBox();
	 zTextBox textBox10=new zTextBox();
	 zTextBox textBox11=new zTextBox();
	 zTextBox textBox12=new zTextBox();
	 zTextBox textBox13=new zTextBox();
	 zTextBox textBox14=new zTextBox();
	 zTextBox textBox15=new zTextBox();
	 zTextBox textBox16=new zTextBox();
	 zTextBox textBox17=new zTextBox();
	 zTextBox textBox18=new zTextBox();
	 zTextBox textBox19=new zTextBox();
	 zTextBox textBox20=new zTextBox();
	 /**
	  * Unlike the text boxes, the bitmaps are created once here from StaticBitmap images and are
	  * only positioned by their build methods. Several fields share one image: bitmap7_0, 7_1 and
	  * 7_3 through 7_7 all use bi12, while 7_2 and 7_8 use bi13.
	  */
	 zBitmap bitmap4_0=new zBitmap(StaticBitmap.bi0);
	 zBitmap bitmap4_1=new zBitmap(StaticBitmap.bi1);
	 zBitmap bitmap4_2=new zBitmap(StaticBitmap.bi2);
	 zBitmap bitmap4_3=new zBitmap(StaticBitmap.bi3);
	 zBitmap bitmap4_4=new zBitmap(StaticBitmap.bi4);
	 zBitmap bitmap5_0=new zBitmap(StaticBitmap.bi5);
	 zBitmap bitmap5_1=new zBitmap(StaticBitmap.bi6);
	 zBitmap bitmap5_2=new zBitmap(StaticBitmap.bi7);
	 zBitmap bitmap6_0=new zBitmap(StaticBitmap.bi8);
	 zBitmap bitmap6_1=new zBitmap(StaticBitmap.bi9);
	 zBitmap bitmap6_2=new zBitmap(StaticBitmap.bi10);
	 zBitmap bitmap6_3=new zBitmap(StaticBitmap.bi11);
	 zBitmap bitmap7_0=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_1=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_2=new zBitmap(StaticBitmap.bi13);
	 zBitmap bitmap7_3=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_4=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_5=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_6=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_7=new zBitmap(StaticBitmap.bi12);
	 zBitmap bitmap7_8=new zBitmap(StaticBitmap.bi13);
	 /**
	  * The six clickable clips are not created at declaration and stay null until buildMailButton
	  * and the other button builders run. init, logic, paint and onTouchEvent all depend on the
	  * constructor having called those builders first. mailButton is an mc1, while the other five
	  * are SettingMovieClip.
	  */
	 mc1 mailButton;
	 SettingMovieClip siteButton;
	 SettingMovieClip collectionButton;
	 SettingMovieClip appPortalButton;
	 SettingMovieClip designButton;
	 SettingMovieClip officialSiteButton;
	/**
	 * Steps run in a fixed order: the static handle is set, every child is created or positioned,
	 * and init runs last because it dereferences each button and text box built above.
	 */
	public root(){
		// The page has a single frame, which matches the single keyframe {1} that every build
		// method gives its child.
		_totalframes=1;
		CID=98601;
		_root = this;
		
		
		buildText0();
		buildText1();
		buildText2();
		buildText3();
		buildText4();
		buildText5();
		buildText6();
		buildText7();
		buildText8();
		buildText9();
		buildText10();
		buildText11();
		buildText12();
		buildText13();
		buildText14();
		buildText15();
		buildText16();
		buildText17();
		buildText18();
		buildText19();
		buildText20();
		// Buttons are built after the text boxes and before the bitmaps. This order only affects
		// construction, because paint fixes its own back-to-front order separately.
		buildMailButton();
		buildSiteButton();
		buildCollectionButton();
		buildAppPortalButton();
		buildDesignButton();
		buildOfficialSiteButton();
		buildBitmap4_0();
		buildBitmap4_1();
		buildBitmap4_2();
		buildBitmap4_3();
		buildBitmap4_4();
		buildBitmap5_0();
		buildBitmap5_1();
		buildBitmap5_2();
		buildBitmap6_0();
		buildBitmap6_1();
		buildBitmap6_2();
		buildBitmap6_3();
		buildBitmap7_0();
		buildBitmap7_1();
		buildBitmap7_2();
		buildBitmap7_3();
		buildBitmap7_4();
		buildBitmap7_5();
		buildBitmap7_6();
		buildBitmap7_7();
		buildBitmap7_8();
		init();
	}
	/**
	 * Each text builder follows one pattern: a single keyframe 1, one transform, one opaque black
	 * colour (0xff000000 in ARGB), then FormatFrame, then Format, then a parent link to this clip.
	 * Read as a row-major 3x3 affine matrix, this transform has unit scale and places the box at x
	 * 71, y 620.35.
	 */
	public void buildText0(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,620.35F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u57fa\u672c\u60c5\u5831";
		textBox0=new zTextBox();
		textBox0.FormatFrame(frames0,matrix0,colors0);
		textBox0.Format(text0,26.00F,0,759,2.00f);
		// The text and button builders set _parent to this clip, while the bitmap builders set no
		// parent.
		textBox0._parent = this;
	}
	/**
	 * Shares x 71 with textBox0 and sits 38.05 below it (658.40 - 620.35). textBox1, 2, 4, 8, 10,
	 * 12, 14 and 16 all use the Format arguments 24, 584 and 6.00f, and textBox6 differs from them
	 * only by using 582.
	 */
	public void buildText1(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,658.40F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u4eca\u306e\u96fb\u6c60\u6b8b\u91cf\u30fb\u96fb\u6c60\u6e29\u5ea6\u30fb\u96fb\u5727\u30fb\u30e1\u30e2\u30ea\u304c\u30c1\u30a7\u30c3\u30af\u3067\u304d\u308b\u3088\uff5e\u266a";
		textBox1=new zTextBox();
		textBox1.FormatFrame(frames0,matrix0,colors0);
		textBox1.Format(text0,24.00F,0,584,6.00f);
		textBox1._parent = this;
	}
	/**
	 * Placed at y 799.10, which is below textBox3 at 761.20 even though its number is lower. From
	 * this pair on, each odd-numbered box sits between about 36 and 72 units above the
	 * even-numbered box just before it, so field numbers do not follow top-to-bottom order.
	 */
	public void buildText2(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,799.10F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u5404\u30b7\u30c1\u30e5\u30a8\u30fc\u30b7\u30e7\u30f3\u3067\u4f7f\u7528\u3057\u305f\u5834\u5408\u306e\u96fb\u6c60\u6b8b\u308a\u6642\u9593\u3092\u8868\u793a\u3059\u308b\u3088\uff01";
		textBox2=new zTextBox();
		textBox2.FormatFrame(frames0,matrix0,colors0);
		textBox2.Format(text0,24.00F,0,584,6.00f);
		textBox2._parent = this;
	}
	/**
	 * At y 761.20 it lies 140.85 below textBox0 (761.20 - 620.35) and 37.90 above textBox2.
	 */
	public void buildText3(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,761.20F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u96fb\u6c60\u6b8b\u308a\u6642\u9593";
		textBox3=new zTextBox();
		textBox3.FormatFrame(frames0,matrix0,colors0);
		textBox3.Format(text0,26.00F,0,823,2.00f);
		textBox3._parent = this;
	}
	/**
	 * At y 937.85 it lies 35.95 below textBox5, the smallest gap between the members of any
	 * odd/even pair.
	 */
	public void buildText4(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,937.85F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u7aef\u672b\u306e\u4e0a\u90e8\u306b\u3042\u308b\u901a\u77e5\u30d0\u30fc\u306b\u96fb\u6c60\u6b8b\u91cf\u306e\u6570\u5b57\u3092\u8868\u793a\uff01\u901a\u77e5\u30a2\u30a4\u30b3\u30f3\u306e\u30a4\u30e1\u30fc\u30b8\u306f\u304a\u597d\u307f\u306e\u30a4\u30e1\u30fc\u30b8\u306b\u5909\u66f4\u3067\u304d\u307e\u3059\uff01";
		textBox4=new zTextBox();
		textBox4.FormatFrame(frames0,matrix0,colors0);
		textBox4.Format(text0,24.00F,0,584,6.00f);
		textBox4._parent = this;
	}
	/**
	 * This is the only box whose last Format argument is 2.00f and whose second argument is 24
	 * rather than a larger value.
	 */
	public void buildText5(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,901.90F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u901a\u77e5\u30d0\u30fc\u30a2\u30a4\u30b3\u30f3";
		textBox5=new zTextBox();
		textBox5.FormatFrame(frames0,matrix0,colors0);
		textBox5.Format(text0,24.00F,0,783,2.00f);
		textBox5._parent = this;
	}
	/**
	 * Sits 71.70 below textBox7 (1142.35 - 1070.65), the widest gap within any pair. Its fourth
	 * Format argument, 582, differs from the 584 used by the other boxes that pass 24 and 6.00f.
	 */
	public void buildText6(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1142.35F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u914d\u7f6e\u3057\u305f\u52d5\u7269\u306b\u8a2d\u5b9a\u753b\u9762\u306e\u300e\u30a8\u30b5\u300f\u3092\u3042\u3052\u308b\u3068\u3001\u52d5\u7269\u306e\u69d8\u3005\u306a\u30bb\u30ea\u30d5\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u2605\u203b\u30bb\u30ea\u30d5\u306e\u8868\u793a\u306f2\u00d71\u30b5\u30a4\u30ba\u306e\u307f\u306b\u306a\u308a\u307e\u3059\u3002";
		textBox6=new zTextBox();
		textBox6.FormatFrame(frames0,matrix0,colors0);
		textBox6.Format(text0,24.00F,0,582,6.00f);
		textBox6._parent = this;
	}
	/**
	 * This is the only box that passes 26 as the second Format argument together with a last
	 * argument of 6.00f instead of 2.00f. Its fourth argument, 582, matches textBox6 below it
	 * rather than the larger values that the other 26 boxes use.
	 */
	public void buildText7(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1070.65F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u30a8\u30b5\u3092\u3042\u3052\u308b(\u30a4\u30d9\u30f3\u30c8\u30a2\u30af\u30b7\u30e7\u30f3)\u203b\u30bb\u30ea\u30d5\u306e\u8868\u793a\u306f2\u00d71\u30b5\u30a4\u30ba\u306e\u307f\u306b\u306a\u308a\u307e\u3059\u3002";
		textBox7=new zTextBox();
		textBox7.FormatFrame(frames0,matrix0,colors0);
		textBox7.Format(text0,26.00F,0,582,6.00f);
		textBox7._parent = this;
	}
	/**
	 * Placed at y 1313.05, 37.90 below textBox9, and uses the shared 24, 584, 6.00f arguments.
	 */
	public void buildText8(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1313.05F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u96fb\u6c60\u6b8b\u91cf\u3001\u96fb\u6c60\u6e29\u5ea6\u72b6\u6cc1\u3092\u304a\u597d\u307f\u306e\u52d5\u7269\u304c\u304a\u77e5\u3089\u305b\u3057\u3066\u304f\u308c\u307e\u3059\u3002\u96fb\u6c60\u6b8b\u91cf\u306e\u304a\u77e5\u3089\u305b\u3001\u96fb\u6c60\u6e29\u5ea6\u306e\u304a\u77e5\u3089\u305b\u52d5\u7269\u3092\u305d\u308c\u305e\u308c\u5909\u3048\u3066\u753b\u9762\u306b\u4e26\u3079\u3066\u3082\u30ab\u30ef\u30a4\u30a4\u3088\u266a";
		textBox8=new zTextBox();
		textBox8.FormatFrame(frames0,matrix0,colors0);
		textBox8.Format(text0,24.00F,0,584,6.00f);
		textBox8._parent = this;
	}
	/**
	 * At y 1275.15 it begins the next pair, 132.80 below textBox6 (1275.15 - 1142.35).
	 */
	public void buildText9(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1275.15F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u30ad\u30e3\u30e9\u30af\u30bf\u30fc\u3092\u5909\u66f4\u203b\u4e00\u90e8\u6709\u6599\u7248\u306e\u307f";
		textBox9=new zTextBox();
		textBox9.FormatFrame(frames0,matrix0,colors0);
		textBox9.Format(text0,26.00F,0,885,2.00f);
		textBox9._parent = this;
	}
	/**
	 * Placed at y 1483.85, 38.00 below textBox11.
	 */
	public void buildText10(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1483.85F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u96fb\u6c60\u30a6\u30a3\u30b8\u30a7\u30c3\u30c8\u3092\u8a2d\u7f6e\u3057\u305f\u6642\u306b\u58c1\u7d19\u306e\u8272\u3068\u5408\u308f\u306a\u304f\u3066\u898b\u3048\u306b\u304f\u3044\u3088\uff5e\u3001\u3001\u3001\u305d\u3093\u306a\u6642\u306f\u30ab\u30e9\u30fc\u5909\u66f4\u3067\u89e3\u6d88\u266a\u6570\u5b57\u8868\u793a\u30ab\u30e9\u30fc\u3084\u30a6\u30a3\u30b8\u30a7\u30c3\u30c8\u306e\u80cc\u666f\u30ab\u30e9\u30fc\u3092\u5909\u66f4\u3067\u304d\u308b\u306e\u3067\u3069\u3093\u306a\u58c1\u7d19\u3068\u3082\u76f8\u6027\u30d0\u30c3\u30c1\u30ea\u3060\u306d\u2605";
		textBox10=new zTextBox();
		textBox10.FormatFrame(frames0,matrix0,colors0);
		textBox10.Format(text0,24.00F,0,584,6.00f);
		textBox10._parent = this;
	}
	/**
	 * At y 1445.85 it sits 132.80 below textBox8 (1445.85 - 1313.05), the same step as the
	 * previous pair.
	 */
	public void buildText11(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1445.85F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u30ab\u30e9\u30fc\u306e\u9078\u629e";
		textBox11=new zTextBox();
		textBox11.FormatFrame(frames0,matrix0,colors0);
		textBox11.Format(text0,26.00F,0,777,2.00f);
		textBox11._parent = this;
	}
	/**
	 * Placed at y 1684.60, 37.95 below textBox13.
	 */
	public void buildText12(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1684.60F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u96fb\u6c60\u6b8b\u91cf\u304c\u6e1b\u3063\u3066\u304f\u308b\u3068\u3001\u305d\u306e\u6d88\u8017\u5177\u5408\u306b\u3088\u3063\u3066\u52d5\u7269\u306e\u30b3\u30e1\u30f3\u30c8\u304c\u5909\u5316\u3059\u308b\u3088\u2605\u52d5\u7269\u306b\u3088\u3063\u3066\u305d\u308c\u305e\u308c\u500b\u6027\u7684\u306a\u30b3\u30e1\u30f3\u30c8\u3067\u304a\u77e5\u3089\u305b\u3057\u3066\u304f\u308c\u307e\u3059\uff01\u8a2d\u5b9a\u753b\u9762\u3092\u4e0b\u307e\u3067\u30b9\u30af\u30ed\u30fc\u30eb\u3055\u305b\u308b\u3068\u300c\u30a2\u30e9\u30fc\u30c8\u8a2d\u5b9a\u300d\u3068\u3044\u3046\u9805\u76ee\u304c\u3042\u308b\u306e\u3067\u3001\u300c\u30ca\u30de\u30b1\u30e2\u30ce\u300d\u3092\u30b9\u30e9\u30a4\u30c9\u3055\u305b\u30a2\u30e9\u30fc\u30c8\u8a2d\u5b9a\uff01\u96fb\u6c60\u6b8b\u91cf\u3084\u96fb\u6c60\u6e29\u5ea6\u3068\u5171\u306b\u5909\u5316\u3059\u308b\u52d5\u7269\u306e\u30bb\u30ea\u30d5\u306b\u3082\u6ce8\u76ee\u266a";
		textBox12=new zTextBox();
		textBox12.FormatFrame(frames0,matrix0,colors0);
		textBox12.Format(text0,24.00F,0,584,6.00f);
		textBox12._parent = this;
	}
	/**
	 * At y 1646.65 it sits 162.80 below textBox10 (1646.65 - 1483.85).
	 */
	public void buildText13(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1646.65F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u30a2\u30e9\u30fc\u30c8";
		textBox13=new zTextBox();
		textBox13.FormatFrame(frames0,matrix0,colors0);
		textBox13.Format(text0,26.00F,0,863,2.00f);
		textBox13._parent = this;
	}
	/**
	 * Placed at y 1975.20, 37.80 below textBox15.
	 */
	public void buildText14(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1975.20F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u643a\u5e2f\u306e\u4f7f\u308f\u306a\u3044\u6a5f\u80fd\u3092ON/OFF\u3059\u308c\u3070\u96fb\u6c60\u7bc0\u7d04\u306b\u306a\u308b\u3088\u266a\u7d30\u76ee\u306b\u4f7f\u3063\u3066\u3044\u306a\u3044\u6a5f\u80fd\u306fOFF\u306b\u3057\u3066\u96fb\u6c60\u7bc0\u7d04\uff5e\u266a";
		textBox14=new zTextBox();
		textBox14.FormatFrame(frames0,matrix0,colors0);
		textBox14.Format(text0,24.00F,0,584,6.00f);
		textBox14._parent = this;
	}
	/**
	 * At y 1937.40 it sits 252.80 below textBox12 (1937.40 - 1684.60), the largest step between
	 * consecutive pairs.
	 */
	public void buildText15(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,1937.40F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u304b\u3093\u305f\u3093eco\u30e2\u30fc\u30c9\u203b\u6709\u6599\u7248\u306e\u307f";
		textBox15=new zTextBox();
		textBox15.FormatFrame(frames0,matrix0,colors0);
		textBox15.Format(text0,26.00F,0,901,2.00f);
		textBox15._parent = this;
	}
	/**
	 * Placed at y 2145.95, 37.95 below textBox17. This is the lowest text box on the page, about
	 * 226 above officialSiteButton at 2372.40.
	 */
	public void buildText16(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,2145.95F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u306a\u3093\u3060\u304b\u30b9\u30de\u30db\u306e\u52d5\u304d\u304c\u300c\u3082\u3063\u3055\u308a\u3057\u3066\u304d\u305f\u306a\uff5e\u300d\uff01\u305d\u308c\u306f\u4e3b\u306b\u300c\u30e1\u30e2\u30ea\u4e0d\u8db3\u300d\u304c\u539f\u56e0\u3067\u3059\uff01\u4e0d\u8981\u306a\u30a2\u30d7\u30ea\u3092\u7d42\u4e86\u3055\u305b\u3001\u30e1\u30e2\u30ea\u3092\u958b\u653e\u3059\u308b\u3053\u3068\u3067\u52d5\u4f5c\u300c\u30b5\u30af\u30b5\u30af\u300d\u6539\u5584\u306e\u624b\u52a9\u3051\u306b\u306a\u308b\u3088\u266a";
		textBox16=new zTextBox();
		textBox16.FormatFrame(frames0,matrix0,colors0);
		textBox16.Format(text0,24.00F,0,584,6.00f);
		textBox16._parent = this;
	}
	/**
	 * At y 2108.00 it sits 132.80 below textBox14 (2108.00 - 1975.20).
	 */
	public void buildText17(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,2108.00F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u25cf\u30bf\u30b9\u30af\u30de\u30cd\u30fc\u30b8\u30e3\u30fc\u203b\u6709\u6599\u7248\u306e\u307f";
		textBox17=new zTextBox();
		textBox17.FormatFrame(frames0,matrix0,colors0);
		textBox17.Format(text0,26.00F,0,905,2.00f);
		textBox17._parent = this;
	}
	/**
	 * Placed at y 532.05, above textBox0, so only textBox19 and textBox20 sit higher among the
	 * text boxes. Its second Format argument, 30, is the largest after textBox20's 34.
	 */
	public void buildText18(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,71.00F,0.00F,1.00F,532.05F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u57fa\u672c\u60c5\u5831";
		textBox18=new zTextBox();
		textBox18.FormatFrame(frames0,matrix0,colors0);
		textBox18.Format(text0,30.00F,0,725,2.00f);
		textBox18._parent = this;
	}
	/**
	 * Its x of 70.10 differs from the 71 used by most boxes, and it is the only box whose last
	 * Format argument is 10.00f. It sits at y 137.00, between textBox20 and textBox18.
	 */
	public void buildText19(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,70.10F,0.00F,1.00F,137.00F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u672c\u30a2\u30d7\u30ea\u3067\u306f\u3001\u30db\u30fc\u30e0\u753b\u9762\u306b\u8a2d\u7f6e\u3057\u305f\u300c\u3086\u308b\u3042\u306b\u307e\u308b\u9054\u300d\u304c\u96fb\u6c60\u6b8b\u91cf\u3068\u96fb\u6c60\u6e29\u5ea6\u3092\u30bb\u30ea\u30d5\u3068\u6570\u5024\u3067\u6559\u3048\u3066\u304f\u308c\u307e\u3059\u3002\u8a73\u7d30\u306a\u96fb\u6c60\u6b8b\u91cf\u3068\u96fb\u6c60\u6e29\u5ea6\u306f\u30a6\u30a3\u30b8\u30a7\u30c3\u30c8\u3092\u30bf\u30c3\u30d7\u3059\u308b\u3053\u3068\u3067\u7c21\u5358\u306b\u628a\u63e1\u3067\u304d\u307e\u3059\u3002\u300c\u3086\u308b\u3042\u306b\u307e\u308b\u300d\u306e\u3086\u308b\u30ab\u30ef\u306a\u30c7\u30b6\u30a4\u30f3\u306b\u5b9f\u7528\u6027\u3082\u5099\u3048\u305f\u3001\u898b\u3066\u3044\u308b\u3060\u3051\u3067\u7652\u3055\u308c\u308b\u96fb\u6c60\u30a6\u30a3\u30b8\u30a7\u30c3\u30c8\u30a2\u30d7\u30ea\u3067\u3059\u3002\u8a2d\u7f6e\u3059\u308b\u52d5\u7269\u306f\u6c17\u5206\u306b\u5408\u308f\u305b\u3066\u7c21\u5358\u306b\u5909\u66f4\u3067\u304d\u308b\u306e\u3067\u3001\u304a\u597d\u307f\u306e\u52d5\u7269\u3092\u9078\u3093\u3067\u697d\u3057\u3082\u3046\u266a";
		textBox19=new zTextBox();
		textBox19.FormatFrame(frames0,matrix0,colors0);
		textBox19.Format(text0,26.00F,0,585,10.00f);
		textBox19._parent = this;
	}
	/**
	 * Highest text box, at x 171.20, y 54.90. It has the largest second Format argument (34) and
	 * the smallest fourth (106).
	 */
	public void buildText20(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,171.20F,0.00F,1.00F,54.90F,0.00F,0.00F,1.00F}};
		int []colors0={0xff000000};
		String text0="\u4f7f\u3044\u65b9";
		textBox20=new zTextBox();
		textBox20.FormatFrame(frames0,matrix0,colors0);
		textBox20.Format(text0,34.00F,0,106,2.00f);
		textBox20._parent = this;
	}
	/**
	 * Placed without scaling at x 216.05, y 3606.75. Its touch rectangle is built from 0, 286, 0
	 * and 102, each multiplied by RATIO, and paint later maps it through the canvas matrix so that
	 * presses are tested in canvas coordinates.
	 */
	public void buildMailButton(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,216.05F,0.00F,1.00F,3606.75F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		mailButton=new mc1();
		mailButton.FormatFrame(frames0,matrix0,colors0);
			mailButton._parent = this;
			mailButton.touchRect = new TouchRect(0.0f*RATIO,286.0f*RATIO,0.0f*RATIO,102.0f*RATIO);
	}
	/**
	 * Scales non-uniformly, by 1.12344 horizontally and 1.44713 vertically, with no x offset and y
	 * 3152.40, the same y as bitmap4_0. Scaling 640 by 208 units gives about 719 by 301.
	 */
	public void buildSiteButton(){
		int []frames0={1};
		float [][]matrix0={{1.12344F,0.00F,0.00F,0.00F,1.44713F,3152.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		siteButton=new SettingMovieClip();
		siteButton.FormatFrame(frames0,matrix0,colors0);
			siteButton._parent = this;
			siteButton.touchRect = new TouchRect(0.0f*RATIO,640.0f*RATIO,0.0f*RATIO,208.0f*RATIO);
	}
	/**
	 * A scale of 1.125 by 0.86539 turns 640 by 208 units into 720 by about 180. This button and
	 * the next three are spaced exactly 180 apart in y (2912.40, 2732.40, 2552.40, 2372.40), so
	 * rectangles of that height meet edge to edge.
	 */
	public void buildCollectionButton(){
		int []frames0={1};
		float [][]matrix0={{1.12500F,0.00F,0.00F,0.00F,0.86539F,2912.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		collectionButton=new SettingMovieClip();
		collectionButton.FormatFrame(frames0,matrix0,colors0);
			collectionButton._parent = this;
			collectionButton.touchRect = new TouchRect(0.0f*RATIO,640.0f*RATIO,0.0f*RATIO,208.0f*RATIO);
	}
	/**
	 * Same transform and touch values as collectionButton, 180 higher at y 2732.40, matching
	 * bitmap4_2.
	 */
	public void buildAppPortalButton(){
		int []frames0={1};
		float [][]matrix0={{1.12500F,0.00F,0.00F,0.00F,0.86539F,2732.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		appPortalButton=new SettingMovieClip();
		appPortalButton.FormatFrame(frames0,matrix0,colors0);
			appPortalButton._parent = this;
			appPortalButton.touchRect = new TouchRect(0.0f*RATIO,640.0f*RATIO,0.0f*RATIO,208.0f*RATIO);
	}
	/**
	 * Same transform and touch values, at y 2552.40, matching bitmap4_3.
	 */
	public void buildDesignButton(){
		int []frames0={1};
		float [][]matrix0={{1.12500F,0.00F,0.00F,0.00F,0.86539F,2552.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		designButton=new SettingMovieClip();
		designButton.FormatFrame(frames0,matrix0,colors0);
			designButton._parent = this;
			designButton.touchRect = new TouchRect(0.0f*RATIO,640.0f*RATIO,0.0f*RATIO,208.0f*RATIO);
	}
	/**
	 * Same transform and touch values, at y 2372.40, matching bitmap4_4. This is the highest of
	 * the six buttons.
	 */
	public void buildOfficialSiteButton(){
		int []frames0={1};
		float [][]matrix0={{1.12500F,0.00F,0.00F,0.00F,0.86539F,2372.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		officialSiteButton=new SettingMovieClip();
		officialSiteButton.FormatFrame(frames0,matrix0,colors0);
			officialSiteButton._parent = this;
			officialSiteButton.touchRect = new TouchRect(0.0f*RATIO,640.0f*RATIO,0.0f*RATIO,208.0f*RATIO);
	}
	/**
	 * Bitmap builders only set a keyframe and a transform on the existing zBitmap; they create
	 * nothing and set no parent. This one shares y 3152.40 with siteButton, and because paint
	 * draws it before the button, the button covers it.
	 */
	public void buildBitmap4_0(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,3152.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap4_0.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Shares y 2912.40 with collectionButton, which paint draws over it.
	 */
	public void buildBitmap4_1(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2912.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap4_1.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Shares y 2732.40 with appPortalButton, which paint draws over it.
	 */
	public void buildBitmap4_2(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2732.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap4_2.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Shares y 2552.40 with designButton, which paint draws over it.
	 */
	public void buildBitmap4_3(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2552.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap4_3.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Shares y 2372.40 with officialSiteButton, which paint draws over it.
	 */
	public void buildBitmap4_4(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2372.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap4_4.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 3453.40 it lies between siteButton (3152.40) and mailButton (3606.75).
	 */
	public void buildBitmap5_0(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,3453.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap5_0.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 3092.40 it lies 60 above siteButton's 3152.40.
	 */
	public void buildBitmap5_1(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,3092.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap5_1.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 2312.40 it lies 60 above officialSiteButton's 2372.40, the same offset that bitmap5_1
	 * has from siteButton.
	 */
	public void buildBitmap5_2(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2312.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap5_2.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Offset to x 225.60, y 3617.20, which is 9.55 right of and 10.45 below mailButton's origin.
	 * Because it is painted before the button, the button is drawn over it.
	 */
	public void buildBitmap6_0(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,225.60F,0.00F,1.00F,3617.20F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap6_0.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Placed at x 180.80, y 3534.00, 72.75 above mailButton's y.
	 */
	public void buildBitmap6_1(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,180.80F,0.00F,1.00F,3534.00F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap6_1.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Placed at x 50.40, y 480.40, which is 20.60 left of and 51.65 above textBox18's origin.
	 */
	public void buildBitmap6_2(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,50.40F,0.00F,1.00F,480.40F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap6_2.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Placed at x 58.40, y 48.80, near the row of textBox20 (y 54.90) but 112.80 to its left.
	 */
	public void buildBitmap6_3(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,58.40F,0.00F,1.00F,48.80F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap6_3.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * The -1 scales on both axes turn the image half a turn. For example, local (0, 0) maps to
	 * (720, 3721.90) and local (720, 100) maps to (0, 3621.90), so the image extends up and to the
	 * left of its offset.
	 */
	public void buildBitmap7_0(){
		int []frames0={1};
		float [][]matrix0={{-1.00F,0.00F,720.00F,0.00F,-1.00F,3721.90F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_0.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Unflipped copy of the bi12 image at y 2154.10, 8.15 below textBox16.
	 */
	public void buildBitmap7_1(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,2154.10F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_1.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Uses the same half-turn transform as bitmap7_0 but with the bi13 image, and it has the
	 * largest y offset on the page, 4023.00.
	 */
	public void buildBitmap7_2(){
		int []frames0={1};
		float [][]matrix0={{-1.00F,0.00F,720.00F,0.00F,-1.00F,4023.00F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_2.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 1791.30, 362.80 above bitmap7_1.
	 */
	public void buildBitmap7_3(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,1791.30F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_3.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 1422.90, 368.40 above bitmap7_3.
	 */
	public void buildBitmap7_4(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,1422.90F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_4.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 1052.90, 370.00 above bitmap7_4.
	 */
	public void buildBitmap7_5(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,1052.90F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_5.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 685.30, 367.60 above bitmap7_5.
	 */
	public void buildBitmap7_6(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,685.30F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_6.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * At y 294.90, 390.40 above bitmap7_6.
	 */
	public void buildBitmap7_7(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,294.90F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_7.FormatFrame(frames0,matrix0,colors0);
	}
	/**
	 * Offset to y -0.999, just above the origin. paint draws it first, so every other child is
	 * drawn on top of it.
	 */
	public void buildBitmap7_8(){
		int []frames0={1};
		float [][]matrix0={{1.00F,0.00F,0.00F,0.00F,1.00F,-0.99900F,0.00F,0.00F,1.00F}};
		int []colors0={255};
		bitmap7_8.FormatFrame(frames0,matrix0,colors0);
	}
	 /**
	  * Initializes children in the order they were built: text boxes, then buttons, then bitmaps.
	  * It then sets the touch manager's root, runs the zInit hook, and calls the superclass init
	  * last, after every child is ready.
	  */
	 @Override
	 public void init() {
		 textBox0.init();
		 textBox1.init();
		 textBox2.init();
		 textBox3.init();
		 textBox4.init();
		 textBox5.init();
		 textBox6.init();
		 textBox7.init();
		 textBox8.init();
		 textBox9.init();
		 textBox10.init();
		 textBox11.init();
		 textBox12.init();
		 textBox13.init();
		 textBox14.init();
		 textBox15.init();
		 textBox16.init();
		 textBox17.init();
		 textBox18.init();
		 textBox19.init();
		 textBox20.init();
		// defFlag is assigned just before each init call, so the value is already in place when
		// the child initializes. Every button and bitmap gets 3, and the text boxes get no
		// assignment.
		mailButton.defFlag=3;
		mailButton.init();
		siteButton.defFlag=3;
		siteButton.init();
		collectionButton.defFlag=3;
		collectionButton.init();
		appPortalButton.defFlag=3;
		appPortalButton.init();
		designButton.defFlag=3;
		designButton.init();
		officialSiteButton.defFlag=3;
		officialSiteButton.init();
		bitmap4_0.defFlag=3;
		bitmap4_0.init();
		bitmap4_1.defFlag=3;
		bitmap4_1.init();
		bitmap4_2.defFlag=3;
		bitmap4_2.init();
		bitmap4_3.defFlag=3;
		bitmap4_3.init();
		bitmap4_4.defFlag=3;
		bitmap4_4.init();
		bitmap5_0.defFlag=3;
		bitmap5_0.init();
		bitmap5_1.defFlag=3;
		bitmap5_1.init();
		bitmap5_2.defFlag=3;
		bitmap5_2.init();
		bitmap6_0.defFlag=3;
		bitmap6_0.init();
		bitmap6_1.defFlag=3;
		bitmap6_1.init();
		bitmap6_2.defFlag=3;
		bitmap6_2.init();
		bitmap6_3.defFlag=3;
		bitmap6_3.init();
		bitmap7_0.defFlag=3;
		bitmap7_0.init();
		bitmap7_1.defFlag=3;
		bitmap7_1.init();
		bitmap7_2.defFlag=3;
		bitmap7_2.init();
		bitmap7_3.defFlag=3;
		bitmap7_3.init();
		bitmap7_4.defFlag=3;
		bitmap7_4.init();
		bitmap7_5.defFlag=3;
		bitmap7_5.init();
		bitmap7_6.defFlag=3;
		bitmap7_6.init();
		bitmap7_7.defFlag=3;
		bitmap7_7.init();
		bitmap7_8.defFlag=3;
		bitmap7_8.init();
		 // Set here rather than at construction of the manager, so the manager only learns its
		 // root once init runs.
		 touchManager.root = this;
		 zInit();
		 super.init();
	} 
	 /**
	  * Empty hook, called from init after all children are initialized and before the superclass
	  * init. An override can adjust children that are already set up.
	  */
	 public void zInit(){}
		@Override
		public void setFlag(int p) {
			super.setFlag(p);
			}
		@Override
		public void script(){
			int frame=this._currentframe;
		}
		 @Override
	public  int logic(int tFrame){
			script();
			int r=super.logic(tFrame);
			textBox0.logic(_currentframe);
			textBox1.logic(_currentframe);
			textBox2.logic(_currentframe);
			textBox3.logic(_currentframe);
			textBox4.logic(_currentframe);
			textBox5.logic(_currentframe);
			textBox6.logic(_currentframe);
			textBox7.logic(_currentframe);
			textBox8.logic(_currentframe);
			textBox9.logic(_currentframe);
			textBox10.logic(_currentframe);
			textBox11.logic(_currentframe);
			textBox12.logic(_currentframe);
			textBox13.logic(_currentframe);
			textBox14.logic(_currentframe);
			textBox15.logic(_currentframe);
			textBox16.logic(_currentframe);
			textBox17.logic(_currentframe);
			textBox18.logic(_currentframe);
			textBox19.logic(_currentframe);
			textBox20.logic(_currentframe);
			mailButton.logic(this._currentframe);
			siteButton.logic(this._currentframe);
			collectionButton.logic(this._currentframe);
			appPortalButton.logic(this._currentframe);
			designButton.logic(this._currentframe);
			officialSiteButton.logic(this._currentframe);
			bitmap4_0.logic(this._currentframe);
			bitmap4_1.logic(this._currentframe);
			bitmap4_2.logic(this._currentframe);
			bitmap4_3.logic(this._currentframe);
			bitmap4_4.logic(this._currentframe);
			bitmap5_0.logic(this._currentframe);
			bitmap5_1.logic(this._currentframe);
			bitmap5_2.logic(this._currentframe);
			bitmap6_0.logic(this._currentframe);
			bitmap6_1.logic(this._currentframe);
			bitmap6_2.logic(this._currentframe);
			bitmap6_3.logic(this._currentframe);
			bitmap7_0.logic(this._currentframe);
			bitmap7_1.logic(this._currentframe);
			bitmap7_2.logic(this._currentframe);
			bitmap7_3.logic(this._currentframe);
			bitmap7_4.logic(this._currentframe);
			bitmap7_5.logic(this._currentframe);
			bitmap7_6.logic(this._currentframe);
			bitmap7_7.logic(this._currentframe);
			bitmap7_8.logic(this._currentframe);
		return r;
	}
		 @Override
		public  int logicG(int tFrame){
			int r=super.logicG(tFrame);
		textBox0.logic(_currentframe);
		textBox1.logic(_currentframe);
		textBox2.logic(_currentframe);
		textBox3.logic(_currentframe);
		textBox4.logic(_currentframe);
		textBox5.logic(_currentframe);
		textBox6.logic(_currentframe);
		textBox7.logic(_currentframe);
		textBox8.logic(_currentframe);
		textBox9.logic(_currentframe);
		textBox10.logic(_currentframe);
		textBox11.logic(_currentframe);
		textBox12.logic(_currentframe);
		textBox13.logic(_currentframe);
		textBox14.logic(_currentframe);
		textBox15.logic(_currentframe);
		textBox16.logic(_currentframe);
		textBox17.logic(_currentframe);
		textBox18.logic(_currentframe);
		textBox19.logic(_currentframe);
		textBox20.logic(_currentframe);
			mailButton.logic(this._currentframe);
			siteButton.logic(this._currentframe);
			collectionButton.logic(this._currentframe);
			appPortalButton.logic(this._currentframe);
			designButton.logic(this._currentframe);
			officialSiteButton.logic(this._currentframe);
			bitmap4_0.logic(this._currentframe);
			bitmap4_1.logic(this._currentframe);
			bitmap4_2.logic(this._currentframe);
			bitmap4_3.logic(this._currentframe);
			bitmap4_4.logic(this._currentframe);
			bitmap5_0.logic(this._currentframe);
			bitmap5_1.logic(this._currentframe);
			bitmap5_2.logic(this._currentframe);
			bitmap6_0.logic(this._currentframe);
			bitmap6_1.logic(this._currentframe);
			bitmap6_2.logic(this._currentframe);
			bitmap6_3.logic(this._currentframe);
			bitmap7_0.logic(this._currentframe);
			bitmap7_1.logic(this._currentframe);
			bitmap7_2.logic(this._currentframe);
			bitmap7_3.logic(this._currentframe);
			bitmap7_4.logic(this._currentframe);
			bitmap7_5.logic(this._currentframe);
			bitmap7_6.logic(this._currentframe);
			bitmap7_7.logic(this._currentframe);
			bitmap7_8.logic(this._currentframe);
			return r;
		}
	
	 @Override
	public void paint(Canvas Can,int parentAlpha) {
		if(visible){		initPaint(Can);
		
Can.save();
// Child alpha is alpha*parentAlpha/255 with integer division. alpha 255 and parentAlpha 128 give
// 128, while 128 and 128 give 16384/255 = 64, so nested clips multiply their opacities on a 0 to
// 255 scale.
bitmap7_8.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_7.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_6.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_5.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_4.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_3.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_2.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_1.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap7_0.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap6_3.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap6_2.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap6_1.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap6_0.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap5_2.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap5_1.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap5_0.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap4_4.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap4_3.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap4_2.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap4_1.paint(Can,alpha*parentAlpha/255);
Can.save();
bitmap4_0.paint(Can,alpha*parentAlpha/255);
Can.save();
// Each button is painted first, and its touch rectangle is then refreshed for the current frame.
officialSiteButton.paint(Can,alpha*parentAlpha/255);
Can.save();
// After initPaint is applied inside a save/restore pair, the canvas's current matrix maps the
// touch rectangle in place. Because mapRect overwrites the RectF, resetRect runs first each frame
// so that the mapping does not build on the previous frame's result.
officialSiteButton.initPaint(Can);
officialSiteButton.touchRect.resetRect();
Can.getMatrix().mapRect(officialSiteButton.touchRect.RectF);
Can.restore();
Can.save();
designButton.paint(Can,alpha*parentAlpha/255);
Can.save();
designButton.initPaint(Can);
designButton.touchRect.resetRect();
Can.getMatrix().mapRect(designButton.touchRect.RectF);
Can.restore();
Can.save();
appPortalButton.paint(Can,alpha*parentAlpha/255);
Can.save();
appPortalButton.initPaint(Can);
appPortalButton.touchRect.resetRect();
Can.getMatrix().mapRect(appPortalButton.touchRect.RectF);
Can.restore();
Can.save();
collectionButton.paint(Can,alpha*parentAlpha/255);
Can.save();
collectionButton.initPaint(Can);
collectionButton.touchRect.resetRect();
Can.getMatrix().mapRect(collectionButton.touchRect.RectF);
Can.restore();
Can.save();
siteButton.paint(Can,alpha*parentAlpha/255);
Can.save();
siteButton.initPaint(Can);
siteButton.touchRect.resetRect();
Can.getMatrix().mapRect(siteButton.touchRect.RectF);
Can.restore();
Can.save();
mailButton.paint(Can,alpha*parentAlpha/255);
Can.save();
mailButton.initPaint(Can);
mailButton.touchRect.resetRect();
Can.getMatrix().mapRect(mailButton.touchRect.RectF);
Can.restore();
Can.save();
// Text is painted after every button and bitmap, so it sits on the top layer.
textBox20.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox19.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox18.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox17.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox16.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox15.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox14.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox13.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox12.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox11.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox10.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox9.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox8.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox7.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox6.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox5.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox4.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox3.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox2.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox1.paint(Can,alpha*parentAlpha/255);
Can.save();
textBox0.paint(Can,alpha*parentAlpha/255);


// Runs after all children are drawn and receives the raw parentAlpha rather than the combined
// alpha.
touchManager.Step(Can,parentAlpha);
		}		super.paint(Can,parentAlpha);
	}
		 @Override
public void initPaint(Canvas Can){
			// Adds nothing to the superclass setup.
			super.initPaint(Can);
	}
		 @Override
		public void maskPaint(Canvas Can,Matrix m) {
			super.maskPaint(Can,m);
			if(visible){
			mailButton.maskPaint(Can, maskMx);
			siteButton.maskPaint(Can, maskMx);
			collectionButton.maskPaint(Can, maskMx);
			appPortalButton.maskPaint(Can, maskMx);
			designButton.maskPaint(Can, maskMx);
			officialSiteButton.maskPaint(Can, maskMx);
			}
		}
		public void moveScreenLeft(){
			  
		}
		  public void moveScreenRight(){
			  
		  }
			public void moveScreen(){
				
			}
			public void touchRight(){}
			public void touchLeft(){}
			
			/**
			 * Reorders the arguments for the manager, which takes (clip, time, max, tmode, range,
			 * ratio). The int range widens to the manager's parameter type, and Utils.ratio is
			 * appended.
			 */
			public void RegisterTouch(zMovieClip mc,int tmode,int time,int max,int range){
				touchManager.RegisterTouch(mc, time, max, tmode, range, Utils.ratio);
			
			}
			/**
			 * Same as the five-argument form with a range of 0.
			 */
			public void RegisterTouch(zMovieClip mc,int tmode,int time,int max){
				touchManager.RegisterTouch(mc, time, max, tmode, 0.0f, Utils.ratio);
			}
			
			@Override
			public void onTouchEvent(MotionEvent event) {
				if(visible){
						if (mailButton.touchRect.onPress(event)) {					switch (mailButton.display) {
						default:
						}		}
					// The link opens on release, not on press, and only when display equals 0. Any
					// other display value falls through to the empty default branch.
					if (mailButton.touchRect.onRelease(event)) {					switch (mailButton.display) {
					case 0:
						// The mail button passes a mail URI, and the other five pass web
						// addresses. siteButton and officialSiteButton pass the same one.
						getURL("mailto:info@vendor-site.example");
					
					break;
					default:
					}			}
				// onAction runs for every event, whatever the press and release tests returned.
				mailButton.touchRect.onAction(event, mailButton);
 
	if (siteButton.touchRect.onPress(event)) {					switch (siteButton.display) {
						default:
						}		}
					if (siteButton.touchRect.onRelease(event)) {					switch (siteButton.display) {
					case 0:
						getURL("http://vendor-site.example/");
					
					break;
					default:
					}			}
				siteButton.touchRect.onAction(event, siteButton);
 
	if (collectionButton.touchRect.onPress(event)) {					switch (collectionButton.display) {
						default:
						}		}
					if (collectionButton.touchRect.onRelease(event)) {					switch (collectionButton.display) {
					case 0:
						getURL("http://wallpaper-gallery.example/");
					
					break;
					default:
					}			}
				collectionButton.touchRect.onAction(event, collectionButton);
 
	if (appPortalButton.touchRect.onPress(event)) {					switch (appPortalButton.display) {
						default:
						}		}
					if (appPortalButton.touchRect.onRelease(event)) {					switch (appPortalButton.display) {
					case 0:
						getURL("http://apps-portal.example/");
					
					break;
					default:
					}			}
				appPortalButton.touchRect.onAction(event, appPortalButton);
 
	if (designButton.touchRect.onPress(event)) {					switch (designButton.display) {
						default:
						}		}
					if (designButton.touchRect.onRelease(event)) {					switch (designButton.display) {
					case 0:
						getURL("http://theme-portal.example/");
					
					break;
					default:
					}			}
				designButton.touchRect.onAction(event, designButton);
 
	if (officialSiteButton.touchRect.onPress(event)) {					switch (officialSiteButton.display) {
						default:
						}		}
					if (officialSiteButton.touchRect.onRelease(event)) {					switch (officialSiteButton.display) {
					case 0:
						getURL("http://vendor-site.example/");
					
					break;
					default:
					}			}
				officialSiteButton.touchRect.onAction(event, officialSiteButton);
 
				// Buttons receive the event directly only after all six rectangle checks, so their
				// own handlers run after any getURL call triggered above.
				mailButton.onTouchEvent(event);
				siteButton.onTouchEvent(event);
				collectionButton.onTouchEvent(event);
				appPortalButton.onTouchEvent(event);
				designButton.onTouchEvent(event);
				officialSiteButton.onTouchEvent(event);
				// The manager sees the event last within the visible branch, after every button
				// has handled it.
				touchManager.addTouchToScreen(event);
				
				}
				
				// Runs even when this clip is hidden, so the superclass still handles events that
				// skip the button logic above.
				super.onTouchEvent(event);
			}
			
}
