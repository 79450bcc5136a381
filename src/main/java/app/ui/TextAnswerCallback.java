package app.ui;

import app.torneza.ui.TextAnswerAdapter;

/**
 * Hands a tapped text answer to the question screen that shows it.
 */
public final class TextAnswerCallback implements TextAnswerAdapter.TextAnswerListener {
    /**
     * The adapter's listener field holds this, and through it the fragment.
     */
    public final QuestionFragment owner;

    public TextAnswerCallback(QuestionFragment owner) {
        this.owner = owner;
    }
}
