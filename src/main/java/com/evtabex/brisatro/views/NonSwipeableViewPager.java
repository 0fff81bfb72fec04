package com.evtabex.brisatro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Non Swipeable view pager that disables the view pager's swipe feature
 */
public class NonSwipeableViewPager extends ViewPager {

  // Variable to toggle the page paging
  private boolean pagingEnabled;

  public NonSwipeableViewPager(Context context) {
    super(context);
    // Paging is off after either constructor, because an unset boolean field is false.
    this.pagingEnabled = false;
  }

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {

    // Depending on the setting the pager could either be swipeable or not.
    if (this.pagingEnabled) {
      return super.onInterceptTouchEvent(event);
    }

    // Returning false from both touch handlers stops swipes from changing pages and leaves the
    // touches to the child views.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Depending on the setting the pager could either be swipeable or not.
    if (this.pagingEnabled) {
      return super.onTouchEvent(event);
    }

    return false;
  }

  /**
   * Toggle the view pager paging behavior
   */
  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }
}
