package junk;

import java.util.ArrayList;

/**
 * One group of the cleaner's list: its title, its rows and the bytes they hold.
 */
public class CategoryBucket {
    public String name;
    public ArrayList<JunkItem> items;
    public long size;
}
