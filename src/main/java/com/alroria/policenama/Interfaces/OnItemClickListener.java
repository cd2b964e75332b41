/*
 * Callback for a list item click, giving its position and a URL.
 */
package com.alroria.policenama.Interfaces;

public interface OnItemClickListener {

        public void onItemClick(int position, String url);
}
