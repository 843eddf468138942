/*
 * Helpers that turn parallel arrays into AChartEngine datasets and renderers for subclasses to
 * chart. Dataset builders create one series per entry of the name array and read the matching
 * entry of each list by the same index. Every list therefore needs at least as many entries as
 * there are names. Renderer builders add one series renderer per color in order, so the nth color
 * styles the nth series of a dataset built alongside it.
 */
package com.elmero.formaldehyde.activity;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Date;
import java.util.List;

/**
 * 图表创建工具<br/>
 */
public abstract class ChartBuilder implements ActivityDescriptor
{

  // 创建 XY 数据集
  protected XYMultipleSeriesDataset createXYDataset(String[] xSet, List<double[]> ySet, List<double[]> xPereSet)
  {
    XYMultipleSeriesDataset xyDataset = new XYMultipleSeriesDataset();
    // Passes scale index 0 for every series.
    fillXYDataset(xyDataset, xSet, ySet, xPereSet, 0);
    return xyDataset;
  }

  // 填充XY数据集
  public void fillXYDataset(XYMultipleSeriesDataset dataset, String[] xSet, List<double[]> ySet, List<double[]> xPereSet, int scale)
  {
    // The loop runs over the names; ySet.get(i) supplies the x coordinates and xPereSet.get(i) the
    // y coordinates of series i.
    int length = xSet.length;
    for (int i = 0; i < length; i++)
    {
      XYSeries series = new XYSeries(xSet[i],scale);
      double[] xV = ySet.get(i);
      double[] yV = xPereSet.get(i);
      // The point count comes from the x array, so a shorter y array throws
      // ArrayIndexOutOfBoundsException.
      int seriesLength = xV.length;
      for (int k = 0; k < seriesLength; k++)
      {
    	series.add(xV[k], yV[k]);
      }
      dataset.addSeries(series);
    }
  }

  // 创建 XY 渲染器
  protected XYMultipleSeriesRenderer createXYRenderer(int[] colors, PointStyle[] styles)
  {
    XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
    fillXYRenderer(renderer, colors, styles);
    return renderer;
  }

  // 填充 XY 渲染器
  protected void fillXYRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles)
  {
    renderer.setAxisTitleTextSize(16.0F);
    renderer.setChartTitleTextSize(20.0F);
    renderer.setLabelsTextSize(15.0F);
    renderer.setLegendTextSize(15.0F);
    renderer.setPointSize(5.0F);
    // The margins array is passed as is; createCategoryRenderer uses the same values except 0 in
    // the last place.
    renderer.setMargins(new int[] { 20, 30, 15, 20 });
    // styles is indexed alongside colors, so it must have at least colors.length entries.
    int length = colors.length;
    for (int i = 0; i < length; i++)
    {
      XYSeriesRenderer r = new XYSeriesRenderer();
      r.setColor(colors[i]);
      r.setPointStyle(styles[i]);
      renderer.addSeriesRenderer(r);
    }
  }

  // 应用图表样式
  protected void applyChartStyle(XYMultipleSeriesRenderer renderer, String chartTitle, String xLabel,
      String yLabel, double xMin, double xMax, double yMin, double yMax, int labelColor, int axesColor)
  {
    renderer.setChartTitle(chartTitle);
    renderer.setXTitle(xLabel);
    renderer.setYTitle(yLabel);
    renderer.setXAxisMin(xMin);
    renderer.setXAxisMax(xMax);
    renderer.setYAxisMin(yMin);
    renderer.setYAxisMax(yMax);
    renderer.setLabelsColor(labelColor);
    renderer.setAxesColor(axesColor);
  }

  // 创建 Time 数据集
  protected XYMultipleSeriesDataset createTimeDataset(String[] xSet, List<Date[]> ySet, List<double[]> xPereSet)
  {
    XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
    int length = xSet.length;
    for (int i = 0; i < length; i++)
    {
      TimeSeries series = new TimeSeries(xSet[i]);
      Date[] xV = ySet.get(i);
      double[] yV = xPereSet.get(i);
      // The date array sets the point count, and the matching value array must be at least as
      // long.
      int seriesLength = xV.length;
      for (int k = 0; k < seriesLength; k++)
      {
    	series.add(xV[k], yV[k]);
      }
      dataset.addSeries(series);
    }

    return dataset;
  }

  // 创建 Category 数据集
  protected CategorySeries createCategoryDataset(String title, double[] values)
  {
    CategorySeries series = new CategorySeries(title);
    int k = 0;
    // Categories are named by their one-based position: three values become "Project 1", "Project
    // 2" and "Project 3".
    for (double value : values)
    {
      series.add("Project " + ++k, value);
    }

    return series;
  }

  // 创建多类别数据集
  protected MultipleCategorySeries createMultipleCategoryDataset(String title, List<String[]> titles, List<double[]> values)
  {
    MultipleCategorySeries series = new MultipleCategorySeries(title);
    int k = 0;
    for (double[] value : values)
    {
      // The addition runs before the string concatenation, so each key is a fixed base number plus
      // k written as one number. titles.get(k) must exist for every entry of values.
      series.add(2007 + k + "", titles.get(k), value);
      k++;
    }
    return series;
  }

  // 创建类别渲染器
  protected DefaultRenderer createCategoryRenderer(int[] colors)
  {
    DefaultRenderer renderer = new DefaultRenderer();
    renderer.setLabelsTextSize(15.0F);
    renderer.setLegendTextSize(15.0F);
    renderer.setMargins(new int[] { 20, 30, 15, 0 });
    for (int color : colors)
    {
      SimpleSeriesRenderer r = new SimpleSeriesRenderer();
      r.setColor(color);
      renderer.addSeriesRenderer(r);
    }
    return renderer;
  }

  // 创建多序列数据集
  protected XYMultipleSeriesDataset createMultiSeriesDataset(String[] xSet, List<double[]> ySet)
  {
    XYMultipleSeriesDataset series = new XYMultipleSeriesDataset();
    int length = xSet.length;
    for (int i = 0; i < length; i++)
    {
      CategorySeries categorySeries = new CategorySeries(xSet[i]);
      double[] v = ySet.get(i);
      // Values are added in array order, without category names.
      for (double d : v)
      {
    	categorySeries.add(d);
      }
      // Each category series is added through its toXYSeries() result, not added directly.
      series.addSeries(categorySeries.toXYSeries());
    }
    return series;
  }

  // 创建简单 XY 渲染器
  protected XYMultipleSeriesRenderer createSimpleXYRenderer(int[] colors)
  {
    // Unlike createXYRenderer, this sets no point size, margins or point styles, only text sizes
    // and one plain renderer per color.
    XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
    renderer.setAxisTitleTextSize(16.0F);
    renderer.setChartTitleTextSize(20.0F);
    renderer.setLabelsTextSize(15.0F);
    renderer.setLegendTextSize(15.0F);
    for (int color : colors)
    {
      SimpleSeriesRenderer r = new SimpleSeriesRenderer();
      r.setColor(color);
      renderer.addSeriesRenderer(r);
    }
    return renderer;
  }

}
