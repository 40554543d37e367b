/*
 * Shows one private message thread, with a summary card naming the other party and the subject
 * above a list of the messages. newInstance stores the thread as a JSON string in the arguments.
 * onCreate injects the client, the bus and the aex field, then parses that string once into a
 * PrivateMessage. onCreateView creates a MessagesAdapter from the message the first time and fills
 * in the summary. The instance is retained, so the parsed message and the adapter outlive view
 * recreation; buildComponent, returned from e(), assembles the component from the application's
 * AppComponent.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvevan.buddha.R;

import java.io.IOException;

import javax.inject.Inject;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Message;
import net.zenvora.jraw.models.PrivateMessage;

import nz.bradcampbell.compartment.PresenterControllerFragment;

import unnamed.ActivityModule;
import unnamed.AppComponent;
import unnamed.ComponentBuilder;
import unnamed.ComponentProvider;
import unnamed.FragmentComponent;
import unnamed.FragmentModule;
import unnamed.MessagesAdapter;
import unnamed.PresenterModule;
import unnamed.aex;
import com.squareup.otto.Bus;

public class MessageDetailFragment extends PresenterControllerFragment {

    /**
     * The caller passes the thread as serialized JSON; onCreate reads it back under the same
     * "message_thread" key.
     */
    public static Fragment newInstance(String messageThread) {
        Fragment fragment = new MessageDetailFragment();

        Bundle args = new Bundle();
        args.putString("message_thread", messageThread);
        fragment.setArguments(args);

        return fragment;
    }

  @Inject
  public RedditClient redditClient;

  @Inject
  public Bus bus;

  @Inject
  public aex accountManager;

  private Message message;
  private MessagesAdapter adapter;

  @Bind(R.id.swipe_refresh_container)
  SwipeRefreshLayout swipeRefreshLayout;

  @Bind(R.id.recycler_messages)
  RecyclerView messagesRecyclerView;

  @Bind(R.id.card_message_summary)
  CardView summaryCard;

  @Bind(R.id.summary_subject)
  TextView summarySubject;

  @Bind(R.id.summary_username)
  TextView summaryUsername;

  /**
   * The activity and fragment modules are built from getActivity(), so this must run while the
   * fragment is attached.
   */
  protected FragmentComponent buildComponent() {
      return ComponentBuilder.builder()
              .appComponent(getComponent(AppComponent.class))
              .activityModule(new ActivityModule(getActivity()))
              .fragmentModule(new FragmentModule(getActivity()))
              .presenterModule(new PresenterModule())
              .build();
  }

  protected <C> C getComponent(Class<C> componentType) {
      // The application must implement ComponentProvider. Class.cast throws ClassCastException
      // when the component it provides is not of componentType.
      return componentType.cast(((ComponentProvider) getActivity().getApplication()).getComponent());
  }

  @Override
  protected Object e() {
      return buildComponent();
  }

    @Override public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      setRetainInstance(true);

      ((FragmentComponent) j()).inject(this);

      // The thread arrives as serialized JSON and is parsed once per instance, also when the
      // system recreates it with saved state after the process was killed
      if (message == null) {
          Bundle bundle = this.getArguments();
          JsonNode node = null;
          String threadMessage = bundle.getString("message_thread");

          ObjectMapper objectMapper = new ObjectMapper();
          try {
              // If readTree throws, the error is only printed and node stays null when
              // PrivateMessage is constructed.
              node = objectMapper.readTree(threadMessage);
          } catch (IOException e) {
              e.printStackTrace();
          }
          message = new PrivateMessage(node);
      }

  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.fragment_message_detail, container, false);
      ButterKnife.bind(this, view);

      // Created only once, so a recreated view reuses the same adapter held by the retained
      // instance.
      if (adapter == null) {
          adapter = new MessagesAdapter(redditClient, bus, message);
      }

      // Show the other party: the recipient when the message was sent by the current user
      if (message.getAuthor() != null) {
          if (!message.getAuthor().equals(redditClient.getAuthenticatedUser())) {
          summaryUsername.setText(message.getAuthor());
          } else {
              // The recipient's name comes from the "dest" field of the message's raw data node,
              // with an empty string as the asText default.
              summaryUsername.setText(message.getDataNode().get("dest").asText(""));
          }
      } else if (message.getSubreddit() != null) {
          // A message with no author but with a subreddit shows "/r/" followed by the subreddit
          // name, for example "/r/android".
          summaryUsername.setText("/r/" + message.getSubreddit());
      }
      summarySubject.setText(message.getSubject());

      // Vertical and not reversed, so messages appear from top to bottom in the adapter's order.
      messagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
      messagesRecyclerView.setAdapter(adapter);

    return view;
  }
}
