/*
 * Declares a package-private class with no members.
 */
package com.valdania.utilities.activity;

class EmptyPlaceholder {

}
