/*
 * Empty marker class with no fields; its meaning comes from its type alone.
 */
package com.torneza.hziq.event;

public class FinishEvent {
}
