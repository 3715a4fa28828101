/*
 * Declares a package-private class with no members.
 */
package com.valdania.lzbaseapp.views;

class ViewsPlaceholder {
}
