package com.brivatia.smokenameart;

/**
 * The photo panel's editor: the same screen as FreeCollage.
 */
public class PhotoEditor extends FreeCollage {
}
