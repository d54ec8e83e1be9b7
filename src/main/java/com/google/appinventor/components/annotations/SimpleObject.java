package com.google.appinventor.components.annotations;

/**
 * Marks a class whose simple members the blocks can use.
 */
public @interface SimpleObject {
}
