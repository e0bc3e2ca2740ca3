/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.view;

public interface Marker {
}
