/*
 * Node with a fixed int key, prev and next links, and an index that starts at -1.
 */
package com.ixvonix.lib;

public final class TreeNode {
   public final int key;
   public TreeNode prev;
   public TreeNode next;
   public int index = -1;

   public TreeNode(final int key) {
      this.key = key;
   }
}
