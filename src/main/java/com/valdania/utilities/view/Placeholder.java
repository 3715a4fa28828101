/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valdania.utilities.view;

class Placeholder {
}
