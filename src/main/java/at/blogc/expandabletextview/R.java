package at.blogc.expandabletextview;

public final class R {

	public static final class styleable {
		public static final int[] ExpandableTextView = {0x7f0100d8};

		/**
		 * Index of the animation_duration attribute within the ExpandableTextView array; 0 is its
		 * only entry.
		 */
		public static final int ExpandableTextView_animation_duration = 0;
	}
}
