package androidx.recyclerview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int fastScrollEnabled = 2130772398;

    public static int fastScrollHorizontalThumbDrawable = 2130772399;

    public static int fastScrollHorizontalTrackDrawable = 2130772400;

    public static int fastScrollVerticalThumbDrawable = 2130772401;

    public static int fastScrollVerticalTrackDrawable = 2130772402;

    public static int layoutManager = 2130772552;

    public static int recyclerViewStyle = 2130772838;

    public static int reverseLayout = 2130772843;

    public static int spanCount = 2130772895;

    public static int stackFromEnd = 2130772966;

    private attr() {
    }
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 2131099890;

    public static int fastscroll_margin = 2131099891;

    public static int fastscroll_minimum_range = 2131099892;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131099900;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131099901;

    public static int item_touch_helper_swipe_escape_velocity = 2131099902;

    private dimen() {
    }
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131231085;

    private id() {
    }
  }

  public static final class styleable {
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130772398, 2130772399,
        2130772400, 2130772401, 2130772402, 2130772552, 2130772843, 2130772895, 2130772966};

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

    public static int RecyclerView_stackFromEnd = 11;

    private styleable() {
    }
  }
}
