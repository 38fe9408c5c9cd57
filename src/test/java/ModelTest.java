/*
 * Exercises the entry model without windows. filled builds one populated entry of each of six
 * types, all but the Note by the same two authors. The tests check that every field shows in MLA
 * and Outline, that write then read reproduces the same bytes, that endnotes cite in full and then
 * shortened, and that blank entries show no 0. Entry.titleStyle is static, so it is reset after
 * each test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Test;

/** Jobs 4, 10, 13, 16, 17, 18 and 20: the entry types' displays, files and endnotes. */
public class ModelTest {
    /**
     * Takes first and last names in pairs; an odd count throws ArrayIndexOutOfBoundsException.
     */
    static NameVector names(String... firstLast) {
        NameVector v = new NameVector();
        for (int i = 0; i < firstLast.length; i += 2) v.add(new Name(firstLast[i], firstLast[i + 1]));
        return v;
    }

    /**
     * Year 87 shows as 1987, and Date takes day, month and year: Date(7, 2, 1999) shows as Feb. 7
     * 1999, while day 0 in Date(0, 5, 2001) gives May 2001.
     */
    static Entry[] filled() {
        NameVector two = names("John", "Doe", "Jane", "Roe");
        return new Entry[] {
            new Book(two, "Big Book", "Pubco", "Boston", 87),
            new LitCrit(two, "On Poems", 1950, "Critics", names("Ed", "Itor"), 3, "Paris", "Lit Press", 1990, "5-9"),
            new Newspaper(two, "Flood", "The Times", new Date(7, 2, 1999), "A1"),
            new Periodical(two, "Stars", "Sky Monthly", 12, new Date(0, 5, 2001), "40-44"),
            new Web(two, "Home", "Site Name", new Date(1, 1, 2000), new Date(2, 3, 2004), "http://example.org/"),
            new Note("Idea", -1, "Think more", "p. 3"),
        };
    }

    /**
     * Comparing these arrays checks every written field at once.
     */
    static byte[] bytes(Entry e) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        e.write(new DataOutputStream(out));
        return out.toByteArray();
    }

    @After
    public void reset() {
        Entry.titleStyle = 0;
    }

    @Test
    public void everyTypeShowsEveryFieldInEachStyle() {
        // Row i lists the texts expected from filled()[i].
        String[][] fields = {
            {"Boston", "Pubco", "1987"}, {"1950", "Critics", "Ed Itor", "Vol. 3", "Paris", "Lit Press", "1990", "5-9"},
            {"The Times", "Feb. 7 1999", "A1"}, {"Sky Monthly", "12", "May 2001", "40-44"},
            {"Site Name", "Jan. 1 2000", "Mar. 2 2004", "<http://example.org/>"}, {"Idea", "Think more", "p. 3"}};
        Entry[] entries = filled();
        for (int i = 0; i < entries.length; i++) {
            Entry e = entries[i];
            String mla = e.display("MLA"), outline = e.display("Outline");
            for (String f : fields[i]) {
                assertTrue(mla + " lacks " + f, mla.contains(f));
                assertTrue(outline + " lacks " + f, outline.contains(f));
            }
            if (e instanceof Note) continue;
            assertTrue(mla, mla.startsWith("Doe, John, and Jane Roe. "));
            assertTrue(outline, outline.startsWith(e.title + ". Doe, John"));
            // In styleDisplay's HTML, titleStyle 0 underlines the title and 1 italicizes it.
            assertTrue(e.styleDisplay("MLA").contains("<u>" + e.title + "</u>"));
            Entry.titleStyle = 1;
            assertTrue(e.styleDisplay("MLA").contains("<i>" + e.title + "</i>"));
            Entry.titleStyle = 0;
        }
    }

    @Test
    public void savedEntriesReadBackFieldForField() throws Exception {
        for (Entry e : filled()) {
            // Each type needs a no-argument constructor, and read must then restore every field.
            Entry copy = e.getClass().getDeclaredConstructor().newInstance();
            copy.read(new DataInputStream(new ByteArrayInputStream(bytes(e))));
            assertArrayEquals(bytes(e), bytes(copy));
            assertEquals(e.display("MLA"), copy.display("MLA"));
        }
    }

    @Test
    public void endnotesCiteFullThenShortened() {
        EntryVector doc = new EntryVector();
        doc.add(filled()[0]);
        // Source 0 is the Book. Its first endnote cites it in full, the next cites only the first
        // author's last name and the title, and source -1 shows the note's own title and text
        // alone.
        doc.add(new Endnote("", 0, "", "12"));
        doc.add(new Endnote("", 0, "", "14"));
        doc.add(new Endnote("Alone", -1, "No source", ""));
        assertEquals("John Doe and Jane Roe, Big Book (Boston: Pubco, 1987) 12.", doc.getEntry(1).display("MLA"));
        assertEquals("Doe, Big Book 14.", doc.getEntry(2).display("MLA"));
        assertEquals("Alone. No source", doc.getEntry(3).display("MLA"));
        assertEquals("<p>Doe, <u>Big Book</u> 14.", doc.getEntry(2).styleDisplay("MLA"));
        assertEquals("-", Entry.formatHierarchy("x", doc.getEntry(1)));
    }

    @Test
    public void emptyEntriesShowNoZeroYear() throws Exception {
        for (Entry e : filled()) {
            Entry empty = e.getClass().getDeclaredConstructor().newInstance();
            for (String style : new String[] {"MLA", "Outline", "Endnotes", "Endnotes Shortened"}) {
                // The pattern matches a lone 0, as an unset year would show, but not the 0 inside
                // 10 or 2000.
                assertFalse(empty.display(style), empty.display(style).matches(".*\\b0\\b.*"));
                // Only required not to throw.
                empty.styleDisplay(style);
            }
        }
    }
}
