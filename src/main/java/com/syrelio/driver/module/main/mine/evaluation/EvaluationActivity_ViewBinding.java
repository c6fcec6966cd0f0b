/*
 * Finds each widget of EvaluationActivity in a source view, stores it in the matching field, and
 * clears those fields on unbind. Every lookup is required: a missing id or a widget of the wrong
 * type throws, and the message names the field. The constructor is marked for the UI thread and
 * needs the layout already in place under source. unbind works once; a second call throws
 * IllegalStateException because target is nulled at the end. Subclasses that override unbind must
 * call super, as the CallSuper annotation marks.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.Start;
import com.syrelio.driver.widget.XScrollView;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public EvaluationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // field name appears in the error if either step fails.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", XScrollView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Start.class);
    target.tv_average_score = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tv_average_score'", TextView.class);
    target.tv_cumulative_score = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'tv_cumulative_score'", TextView.class);
    target.tv_cumulative_order = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_order, "field 'tv_cumulative_order'", TextView.class);
    target.progress_bar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'progress_bar5'", ProgressBar.class);
    target.tv_start_level_5_order_number = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5_order_number, "field 'tv_start_level_5_order_number'", TextView.class);
    target.progress_bar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'progress_bar4'", ProgressBar.class);
    target.tv_start_level_4_order_number = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4_order_number, "field 'tv_start_level_4_order_number'", TextView.class);
    target.progress_bar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progress_bar3'", ProgressBar.class);
    target.tv_start_level_3_order_number = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3_order_number, "field 'tv_start_level_3_order_number'", TextView.class);
    target.progress_bar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progress_bar2'", ProgressBar.class);
    target.tv_start_level_2_order_number = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2_order_number, "field 'tv_start_level_2_order_number'", TextView.class);
    target.progress_bar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progress_bar1'", ProgressBar.class);
    target.tv_start_level_1_order_number = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1_order_number, "field 'tv_start_level_1_order_number'", TextView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.rv_evaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rv_evaluation'", RecyclerView.class);
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the activity holds none of these widgets, so any use of a field after that
    // point finds null.
    target.head_view = null;
    target.swipe_refresh_layout = null;
    target.scrollView = null;
    target.start = null;
    target.tv_average_score = null;
    target.tv_cumulative_score = null;
    target.tv_cumulative_order = null;
    target.progress_bar5 = null;
    target.tv_start_level_5_order_number = null;
    target.progress_bar4 = null;
    target.tv_start_level_4_order_number = null;
    target.progress_bar3 = null;
    target.tv_start_level_3_order_number = null;
    target.progress_bar2 = null;
    target.tv_start_level_2_order_number = null;
    target.progress_bar1 = null;
    target.tv_start_level_1_order_number = null;
    target.rv_tag = null;
    target.rv_evaluation = null;
    target.tv_evaluation = null;

    // target is cleared last, after the activity's fields, and this is what marks the binding as
    // released.
    this.target = null;
  }
}
