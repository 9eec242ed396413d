/*
 * Declares no fields or methods, so only its type carries any meaning.
 */
package com.brivetia.juu.mvp.modle;

public class RentingEvent {
}
