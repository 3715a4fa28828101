/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.valdania.genuserclient_np.widget;

class EmptyPlaceholder {
}
