/*
 * Finds each of the activity's eight views by id inside a source view, requires each one to exist
 * with the expected type, and stores it in the matching field. unbind() clears all those fields
 * and then the target reference. It works only once: a second call throws IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.TimeTable;

public class AssessmentStatisticalActivity_ViewBinding<T extends AssessmentStatisticalActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public AssessmentStatisticalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.time_table =
        Utils.findRequiredViewAsType(source, R.id.time_table, "field 'time_table'", TimeTable.class);
    target.tv_order_count =
        Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_complete_order_count =
        Utils.findRequiredViewAsType(
            source, R.id.tv_complete_order_count, "field 'tv_complete_order_count'", TextView.class);
    target.tv_order_probability =
        Utils.findRequiredViewAsType(
            source, R.id.tv_order_probability, "field 'tv_order_probability'", TextView.class);
    target.tv_order_recode =
        Utils.findRequiredViewAsType(source, R.id.tv_order_recode, "field 'tv_order_recode'", TextView.class);
    target.tv_income_recode =
        Utils.findRequiredViewAsType(source, R.id.tv_income_recode, "field 'tv_income_recode'", TextView.class);
    target.tv_avg_score =
        Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_complaints_count =
        Utils.findRequiredViewAsType(
            source, R.id.tv_complaints_count, "field 'tv_complaints_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target to a local and checking it for null turns a repeated unbind into an exception
    // instead of a silent no-op. Nulling this.target last is what marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time_table = null;
    target.tv_order_count = null;
    target.tv_complete_order_count = null;
    target.tv_order_probability = null;
    target.tv_order_recode = null;
    target.tv_income_recode = null;
    target.tv_avg_score = null;
    target.tv_complaints_count = null;

    this.target = null;
  }
}
