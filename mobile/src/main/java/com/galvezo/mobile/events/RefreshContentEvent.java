/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.galvezo.mobile.events;

public class RefreshContentEvent {
}
