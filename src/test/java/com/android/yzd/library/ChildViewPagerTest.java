/*
 * Tests that ChildViewPager keeps a horizontal swipe only while it heads toward an existing page,
 * and otherwise hands it to its parent. It keeps a swipe by returning true from onTouchEvent and
 * by stopping the parent from intercepting. Each case installs an adapter, selects a page, then
 * sends a down at x 50 and a move of dx.
 */
package com.android.yzd.library;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChildViewPagerTest {

	private ChildViewPager pager = new ChildViewPager(RuntimeEnvironment.getApplication());
	private FrameLayout parent = new FrameLayout(pager.getContext());

	{
		// The pager's disallow-intercept requests reach this FrameLayout, whose shadow records
		// them.
		parent.addView(pager);
	}

	private boolean touch(int action, float x) {
		return pager.onTouchEvent(obtain(0, 0, action, x, 0, 0));
	}

	private boolean keeps(final int pages, int item, float dx) {
		pager.setAdapter(pages == 0 ? null : new PagerAdapter() {
			public int getCount() { return pages; }
			public boolean isViewFromObject(View view, Object object) { return view == object; }
		});
		pager.setCurrentItem(item);
		touch(ACTION_DOWN, 50);
		boolean kept = touch(ACTION_MOVE, 50 + dx);
		// The return value and the parent's flag must always agree.
		assertEquals(kept, shadowOf(parent).getDisallowInterceptTouchEvent());
		return kept;
	}

	@Test
	public void keepsSwipesBetweenFirstAndLastPage() {
		assertTrue(keeps(3, 1, -5));
		// Lifting the finger clears the disallow flag again.
		touch(ACTION_UP, 50);
		assertFalse(shadowOf(parent).getDisallowInterceptTouchEvent());
	}

	@Test
	public void handsSwipesPastTheEdgesToParent() {
		// A null adapter keeps the swipe. Negative dx moves toward the next page, so page 0 of 3
		// keeps -5 but yields +5, and the last page does the reverse.
		assertTrue(keeps(0, 0, -5));
		assertFalse(keeps(3, 0, 5));
		assertTrue(keeps(3, 0, -5));
		assertFalse(keeps(3, 2, -5));
		assertTrue(keeps(3, 2, 5));
		assertFalse(keeps(1, 0, -5));
	}

	@Test
	public void keepsOverScrollOff() {
		// Over-scroll starts off and stays off.
		assertEquals(View.OVER_SCROLL_NEVER, pager.getOverScrollMode());
		pager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		assertEquals(View.OVER_SCROLL_NEVER, pager.getOverScrollMode());
	}
}
