/*
 * Abstract storage contract: reports read-only state and a base path, creates files and
 * directories, checks existence, lists entries as Record arrays, and tells whether it is a
 * directory.
 */
package app.storage;

import java.io.IOException;

import ftp.Record;

public abstract class Storage
{
    public abstract boolean isReadOnly();

    public abstract String getBasePath();

    public abstract boolean createFile(String str) throws IOException;

    public abstract void createDirectory(String str) throws IOException;

    public abstract boolean exists(String str) throws IOException;

    public abstract Record[] listEntries() throws IOException;

    public abstract boolean isDirectory() throws IOException;
}
