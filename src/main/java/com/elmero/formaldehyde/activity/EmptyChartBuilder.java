/*
 * Concrete ChartBuilder whose descriptor methods all return null, so its chart helpers can be used
 * from a plain instance.
 */
package com.elmero.formaldehyde.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 空的图表构造器
 * 
 */
public class EmptyChartBuilder extends ChartBuilder
{
  @Override
  public String getName()
  {
    return null;
  }

  @Override
  public String getDescription()
  {
    return null;
  }

  @Override
  public Intent createIntent(Context context)
  {
    return null;
  }
}
