/*
 * Lists the text answer options of a question, each showing its description, and passes the tapped
 * option to the question screen. The click handler gets that screen as the owner of the listener,
 * which must be a TextAnswerCallback, and calls selectAnswer with the answer at the clicked
 * position. answers and listener are set after construction, and a null answers list shows no
 * rows.
 */
package app.torneza.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;

import java.util.List;

import app.ui.QuestionFragment;
import app.ui.TextAnswerCallback;

public class TextAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AnswerBean> answers;
    public TextAnswerListener listener;

    public Context context;

    public TextAnswerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null answers list gives a count of zero, so no row is bound before a list is set.
        return answers == null ? 0 : answers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TextAnswerViewHolder textAnswerViewHolder = (TextAnswerViewHolder) holder;

        final AnswerBean item = answers.get(position);

        textAnswerViewHolder.answerView.setText(item.getDes());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_answer, parent, false);
        return new TextAnswerViewHolder(itemView);
    }

    public class TextAnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View containerView;

        public TextView answerView;

        public TextAnswerViewHolder(@NonNull View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.itemView);
            answerView = itemView.findViewById(R.id.tvAnswer);
            // The click listener is attached only when the container has none yet.
            if (!containerView.hasOnClickListeners()) {
                containerView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A negative position means the row is not tied to data, for instance while it is
            // being removed, so the click is ignored instead of reading answers at -1.
            if (getAdapterPosition() < 0) {
                return;
            }
            // Without a listener, taps do nothing.
            if (listener != null) {
                final AnswerBean item = answers.get(getAdapterPosition());
                // The listener's owner is the question screen that records the answer
                final QuestionFragment fragment = ((TextAnswerCallback) listener).owner;
                fragment.selectAnswer(item);
            }
        }
    }

    public interface TextAnswerListener {
    }
}
