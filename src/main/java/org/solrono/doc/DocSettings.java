package org.solrono.doc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The settings that a document saves with its contents.
 */
public abstract class DocSettings {
    public abstract void write(DataOutputStream fout) throws IOException;

    public abstract void read(DataInputStream fin) throws IOException;
}
