/*
 * Wires a set of floating buttons to edits of one EditText, and setUp must be called to attach the
 * listeners. Bold, italic, strike-through and code wrap the selection in a markup pair and keep
 * the original text selected. Quote and list buttons insert a prefix at the start of the cursor's
 * line, and superscript replaces the selection with a caret. The link button opens
 * InsertUrlDialog. insertText is public, so other code can also place text at the selection.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevan.buddha.zlegacy.dialogs.InsertUrlDialog;

/**
 * Formatting buttons for a markdown field: each wraps the selection (or the cursor) in its markup
 * or starts the current line with it; the link button asks for a link in InsertUrlDialog.
 */
public class MarkdownToolbar {
    private final FragmentManager fragmentManager;
    private final EditText body;
    private final FloatingActionButton bold, italics, strikethrough, superscript, link, quotes, code,
            bulletList, numberList;

    public MarkdownToolbar(FragmentManager fragmentManager, EditText body, FloatingActionButton bold,
            FloatingActionButton italics, FloatingActionButton strikethrough,
            FloatingActionButton superscript, FloatingActionButton link, FloatingActionButton quotes,
            FloatingActionButton code, FloatingActionButton bulletList, FloatingActionButton numberList) {
        this.fragmentManager = fragmentManager;
        this.body = body;
        this.bold = bold;
        this.italics = italics;
        this.strikethrough = strikethrough;
        this.superscript = superscript;
        this.link = link;
        this.quotes = quotes;
        this.code = code;
        this.bulletList = bulletList;
        this.numberList = numberList;
    }

    public void setUp() {
        bold.setOnClickListener(v -> wrap("**"));
        italics.setOnClickListener(v -> wrap("*"));
        strikethrough.setOnClickListener(v -> wrap("~~"));
        superscript.setOnClickListener(v -> insertText("^"));
        code.setOnClickListener(v -> wrap("`"));
        quotes.setOnClickListener(v -> startLine("> "));
        bulletList.setOnClickListener(v -> startLine("* "));
        numberList.setOnClickListener(v -> startLine("1. "));
        link.setOnClickListener(v -> InsertUrlDialog.newInstance().show(fragmentManager, "insert_url"));
    }

    /** Replaces the selection (or inserts at the cursor) with the text. */
    public void insertText(String text) {
        Editable editable = body.getText();
        // Selection indexes are -1 when there is no selection, and clamping to 0 inserts at the
        // start instead. Taking min and max handles a selection dragged backwards.
        int start = Math.max(body.getSelectionStart(), 0);
        int end = Math.max(body.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void wrap(String markup) {
        Editable editable = body.getText();
        int start = Math.max(Math.min(body.getSelectionStart(), body.getSelectionEnd()), 0);
        int end = Math.max(Math.max(body.getSelectionStart(), body.getSelectionEnd()), 0);
        // The end marker goes in first, because inserting at start first would shift end by the
        // markup length. For example, wrapping 'hi' at 2..4 with '**' gives '**hi**', with 'hi'
        // reselected at 4..6.
        editable.insert(end, markup);
        editable.insert(start, markup);
        body.setSelection(start + markup.length(), end + markup.length());
    }

    private void startLine(String markup) {
        Editable editable = body.getText();
        int cursor = Math.max(body.getSelectionStart(), 0);
        // lastIndexOf returns -1 when no newline precedes the cursor, so lineStart becomes 0. A
        // cursor at 0 searches from -1, which also yields -1.
        int lineStart = editable.toString().lastIndexOf('\n', cursor - 1) + 1;
        // The prefix is added without checking for an existing one, so pressing the button twice
        // adds it twice.
        editable.insert(lineStart, markup);
    }
}
