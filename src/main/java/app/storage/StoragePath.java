/*
 * Builds slash-separated paths for files and folders, carrying the drive's base path along
 * unchanged. A child path joins the parent's path and the Record label with exactly one '/', then
 * runs normalize. Root status comes from the raw path "/" or from the entry's size field being 1.
 */
package app.storage;

import ftp.Record;

/**
 * Путь файла или папки, со всеми вспомогательными методами для работы с ним
 */
public class StoragePath
{
    /**
     * true, если это сам себе root
     */
    public boolean root = false;
    /**
     * путь текущего объекта
     */
    public String path;
    /**
     * путь ROOT диска
     */
    public String parentPath;
    /**
     * указатель на структура папки/файла
     */
    public Record entry;

    public StoragePath(String path, String basePath)
    {
        this.path = normalize(path);
        parentPath = basePath;
        // Tests the raw argument, not the normalized path, so only the exact string "/" sets root.
        if (path.equals("/")) root = true;
    }

    /**
     * Путь дочернего файла/папки
     *
     * @param parent отностельно кого создаем
     * @param entry  готовая структура файла/папки
     */
    public StoragePath(StoragePath parent, Record entry)
    {
        String name = entry.label;
        String parentPath = parent.path;
        this.parentPath = parent.parentPath;
        this.entry = entry;

        // A null label throws before any joining; an empty label yields the normalized parent path
        // itself.
        if (name == null)
        {
            throw new NullPointerException("name == null");
        } else
        {
            //если вообще нет пути или он пустой
            if (parentPath == null || parentPath.isEmpty())
            {
                path = normalize(name);
            } else if (name.isEmpty())
            {
                path = normalize(parentPath);
            } else
            {
                // A slash is added only if the parent does not end with '/' and the name does not
                // start with one; e.g. parent "/docs" and label "a.txt" give "/docs/a.txt", while
                // parent "/" and "x" give "/x".
                boolean needsSlash;
                int parentPathLength = parentPath.length();
                if (parentPathLength > 0)
                    needsSlash = parentPath.charAt(parentPathLength - 1) == '/';
                else needsSlash = false;

                if (!needsSlash)
                {
                    int nameLength = name.length();
                    needsSlash = nameLength > 0 && name.charAt(0) == '/';
                }

                StringBuilder sb = needsSlash ? new StringBuilder(parentPath) : new StringBuilder().append
                        (parentPath).append('/');
                sb.append(name);
                path = normalize(sb.toString());
            }
        }
    }

    /**
     * Сжимает повторяющиеся '/' и убирает завершающий '/', кроме корня
     */
    public static String normalize(String path)
    {
        // Compacts in place: each run of '/' is written once; e.g. "a//b/" becomes "a/b".
        char[] buf = path.toCharArray();
        int length = buf.length;
        int bufpos = 0;
        boolean lastPathSep = false;
        for (int i = 0; i < length; i++)
        {
            char ch = buf[i];
            if (ch == '/')
            {
                if (!lastPathSep)
                {
                    buf[bufpos++] = '/';
                    lastPathSep = true;
                }
            } else
            {
                buf[bufpos++] = ch;
                lastPathSep = false;
            }
        }
        // The bufpos > 1 check keeps a lone "/" (and "///" collapsed to "/") as root instead of
        // emptying it.
        if (lastPathSep && bufpos > 1)
        {
            bufpos--;
        }
        // When nothing was removed, the original string instance is returned.
        if (bufpos != length)
        {
            return new String(buf, 0, bufpos);
        }
        return path;
    }

    public boolean isRoot()
    {
        return root || (entry != null && entry.size == 1);
    }

    /**
     * Имя, принимает его по пути
     */
    public String getName()
    {
        // Returns the text after the last '/': "/docs/a.txt" gives "a.txt", "/" gives "", and a
        // path without '/' is returned whole.
        int index = path.lastIndexOf("/");
        return index < 0 ? path : path.substring(index + 1, path.length());
    }
}
