/*
 * A widget with no data, so one shared instance serves every list.
 */
package net.zenvevik.observator.ui.livedetail

object LiveMoreWidget : LiveWidget()
