package app.ui;

import app.torneza.ui.ImageAnswerAdapter;

/**
 * Hands a tapped image answer to the question screen that shows it.
 */
public final class ImageAnswerCallback implements ImageAnswerAdapter.ImageAnswerListener {
    /**
     * The adapter's listener field holds this, and through it the fragment.
     */
    public final QuestionFragment owner;

    public ImageAnswerCallback(QuestionFragment owner) {
        this.owner = owner;
    }
}
