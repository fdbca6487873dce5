/*
 * A ViewPager that keeps a drag to itself when nested in a scrolling parent, handing the drag back
 * only when the first page is pulled right or the last page pulled left, with lastX as the
 * reference x across events.
 */
package com.android.yzd.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

	private float lastX;

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// 告诉父控件不要拦截我的事件
				getParent().requestDisallowInterceptTouchEvent(true);
				lastX = ev.getX();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (getCurrentItem() == 0) {// 若在第一页，判断手指滑动方向，决定是否让父控件获取touch事件
					if (lastX <= ev.getX()) {// 向右滑动,父控件获取touch事件(即自己不消费)
						getParent().requestDisallowInterceptTouchEvent(false);
						return false;
					} else {
						lastX = ev.getX();
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				// With one page, a left drag passes the first check and sets lastX to the current
				// x, so lastX >= x holds here and the parent gets the drag.
				if (getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1){
					if (lastX >= ev.getX()) {// 向左滑动
						getParent().requestDisallowInterceptTouchEvent(false);
						return false;
					} else {
						lastX = ev.getX();
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
				// 允许父控件重新拦截之后的事件
				getParent().requestDisallowInterceptTouchEvent(false);
				lastX = ev.getX();
				break;
			default:
				break;
		}
		// Returns true even when super declines, so this view keeps receiving the gesture.
		super.onTouchEvent(ev);
		return true;
	}

	@Override
	public void setOverScrollMode(int overScrollMode) {
		// The argument is ignored, so over-scroll is always off.
		super.setOverScrollMode(OVER_SCROLL_NEVER);
	}
}
