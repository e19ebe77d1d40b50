/*
 * Single-method callback through which an implementer receives an integer count value.
 */
package com.dalnetra.xxvivideoplayer.allformat.inter;

public interface OnCountListener {
    void onCountChanged(int count);
}
