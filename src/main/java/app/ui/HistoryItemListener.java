/*
 * Item-action listener that ScenicFragment installs on its HistoryAdapter, holding that fragment.
 */
package app.ui;

import app.torneza.ui.HistoryAdapter.OnHistoryActionListener;

public class HistoryItemListener implements OnHistoryActionListener
{
  public final ScenicFragment fragment;

  public HistoryItemListener(ScenicFragment fragment) {
    this.fragment = fragment;
  }
}
