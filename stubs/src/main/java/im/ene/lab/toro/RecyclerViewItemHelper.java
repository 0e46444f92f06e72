/*
 * Inherits everything from VideoViewItemHelper.
 */
package im.ene.lab.toro;

public class RecyclerViewItemHelper extends VideoViewItemHelper { }
