/*
 * Empty class with no fields, methods or explicit constructor.
 */
package com.valdania.genuserclient_np.activity;

class NoOpHolder
{
}
