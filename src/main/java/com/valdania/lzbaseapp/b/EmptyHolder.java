/*
 * Declares an empty package-private class with no members.
 */
package com.valdania.lzbaseapp.b;

class EmptyHolder {
}
