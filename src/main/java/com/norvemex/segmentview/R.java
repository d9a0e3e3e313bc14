package com.norvemex.segmentview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int innerPadding = 0x7f030239;
        public static final int numSegments = 0x7f030351;
        public static final int selectedBackgroundColor = 0x7f0303ac;
        public static final int selectedIndex = 0x7f0303ad;
        public static final int selectedTextColor = 0x7f0303ae;
        public static final int separateLineColor = 0x7f0303b1;
        public static final int textAppearance = 0x7f030456;
        public static final int unselectedBackgroundColor = 0x7f0304e8;
        public static final int unselectedTextColor = 0x7f0304e9;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] SegmentView = new int[] {
                      0x7f030239, 0x7f030351, 0x7f0303ac, 0x7f0303ad,
                      0x7f0303ae, 0x7f0303b1, 0x7f030456, 0x7f0304e8,
                      0x7f0304e9
              };
        public static final int SegmentView_innerPadding = 0;
        public static final int SegmentView_numSegments = 1;
        public static final int SegmentView_selectedBackgroundColor = 2;
        public static final int SegmentView_selectedIndex = 3;
        public static final int SegmentView_selectedTextColor = 4;
        public static final int SegmentView_separateLineColor = 5;
        public static final int SegmentView_textAppearance = 6;
        public static final int SegmentView_unselectedBackgroundColor = 7;
        public static final int SegmentView_unselectedTextColor = 8;

        private styleable() {}
    }
}
