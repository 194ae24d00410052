/*
 * Holds a fixed table of screen profiles built once by the constructor into a public list, each
 * profile being a width, a height and a bottom and top value. Entries either carry an explicit
 * model string or are named from their size, so one size can appear more than once under different
 * names.
 */
package cn.zg.graph.libs;

import java.util.ArrayList;

public class zTypeInfo {

    public static final float deftop = 50f;
    public static final float defbottom = 994f;
    public static final float rightwidth = 720f;

    public ArrayList<Info> infoList = new ArrayList<Info>();

    public zTypeInfo() {

        infoList.add(new Info("SO-05D", 540f, 960f, 980f, 52f));
        infoList.add(new Info("SO-01C", 480f, 854f, 1070f, 52f));
        infoList.add(new Info("SH-03C", 480f, 800f, 1050f, 126f));
        infoList.add(new Info("SC-02C", 480f, 800f, 1030f, 126f));
        infoList.add(new Info("N-01D", 480f, 800f, 1030f, 126f));

        infoList.add(new Info("F-09D", 480f, 800f, 1030f, 126f));
        infoList.add(new Info("IS06", 480f, 800f, 1030f, 126f));
        infoList.add(new Info("L-02D", 480f, 800f, 1050f, 52f));
        infoList.add(new Info("007SH", 480f, 854f, 1020f, 52f));
        infoList.add(new Info("SoftBank 007SH", 480f, 854f, 1020f, 52f));
        infoList.add(new Info("ISW13HT", 480f, 800f, 1030f, 126f));
        infoList.add(new Info("Galaxy Nexus", 720f, 1280f, 1060f, 104f));
        // From here on the entries are named from their size only. The 720x1280 and 480x800 sizes
        // also appear above under model strings, in some cases with different bottom or top
        // values.
        infoList.add(new Info(720f, 1280f, 1030f, 52f));
        infoList.add(new Info(720f, 1184f, 1060f, 104f));
        // Uses defbottom as the bottom value for the 768x1024 profile instead of a literal.
        infoList.add(new Info(768f, 1024f, defbottom, 206f));

        infoList.add(new Info(540f, 960f, 1020f, 52f));
        infoList.add(new Info(640f, 960f, 1010f, 162f));

        infoList.add(new Info(480f, 854f, 1090, 52f));

        infoList.add(new Info(480f, 800f, 1050f, 126f));

        infoList.add(new Info(600f, 1024f, 1090, 160f));
    }

    /**
     * Info is an inner (non-static) class, so each Info is created through an enclosing zTypeInfo
     * instance.
     */
    public class Info {

        public float width, height, bottom, top;
        public String name;

        public Info(float _width, float _height, float _bottom, float _top) {
            width = _width;
            height = _height;
            bottom = _bottom;
            top = _top;
            // Builds the name from the truncated integer size: 720f by 1280f gives "720x1280".
            // Here height reads the field assigned just above, which equals _height.
            name = new StringBuilder(String.valueOf((int) _width)).append("x")
                    .append((int) height).toString();
        }

        /**
         * Keeps the given model string as the name rather than deriving one from the size.
         */
        public Info(String _name, float _width, float _height, float _bottom,
                float _top) {
            width = _width;
            height = _height;
            name = _name;
            bottom = _bottom;
            top = _top;
        }
    }

}
