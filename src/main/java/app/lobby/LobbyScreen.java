/*
 * Assembles the lobby's scene graph from shared Assets regions and fonts; buttons and clickable
 * images get their behaviour from the listener and ActionButton subclasses beside it in this
 * package. Layout is relative: many actors are positioned from the edges of actors placed before
 * them, so the order of setSize and setPosition calls decides the result. refreshUserInfo copies
 * name, id and avatar from the GameSettings user into the bottom bar, while act mirrors gold and
 * unread mail from the same singleton. Account mode 10 hides four buttons when the screen is
 * built.
 */
package app.lobby;

import app.ScreenSize;
import app.ui.ActionButton;
import app.ui.NameLabelButton;
import app.data.AvatarLoader;
import app.data.GameSettings;
import app.lobby.base.BaseScreen;
import app.assets.Assets;
import app.widget.Backdrop;
import app.core.GameApp;
import app.core.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import supportdev.argame.component.Actions;
import supportdev.argame.component.Image;
import supportdev.argame.component.Label;
import supportdev.argame.component.ScrollPane;
import supportdev.argame.component.Table;

/**
 * Lobby screen. The constructor builds the layout once, and act polls GameSettings every frame to
 * refresh the gold and mail badge.
 */
public final class LobbyScreen extends BaseScreen {
	private Image avatarFrame;
	private Image avatarImage;
	private Label nameLabel;
	private Label idLabel;
	private Label goldLabel;
	public ActionButton eventButton;
	private ActionButton supportButton;
	public ActionButton giftButton;
	public ActionButton helpButton;
	public NameLabelButton nameButton;
	private ActionButton fanpageButton;
	private Image background;
	private Image mailCountIcon;
	private Label mailCountLabel;

	public LobbyScreen(GameApp game) {
		super(game);
		// The 150 by 150 region at (5, 5) of the lobby texture is stretched over the whole screen,
		// so it is scaled rather than tiled.
		TextureRegion backgroundRegion = new TextureRegion(
				Assets.getInstance().lobbyTexture, 5, 5, 150, 150);
		background = new Image(backgroundRegion);
		background.setSize(ScreenSize.WIDTH, ScreenSize.HEIGHT);
		addActor(background);

		ActionButton backButton = new BackButton2(this, "ic_back", game);
		addActor(backButton);
		// Anchors the back button in the top-left corner; the support button reads its right edge,
		// so it has to be placed first.
		backButton.setPosition(0, ScreenSize.HEIGHT - backButton.getHeight());
		ActionButton settingsButton = new SettingsButton2(this, "ic_caidat", game);
		addActor(settingsButton);
		settingsButton.setPosition(ScreenSize.WIDTH - settingsButton.getWidth(),
				ScreenSize.HEIGHT - settingsButton.getHeight());
		supportButton = new SupportButton(this,
				Assets.getInstance().atlas.findRegion("ic_hotro"), game);
		addActor(supportButton);
		// Sits 3 right of the back button and 3 below the top edge; the fanpage button later
		// copies this y.
		supportButton.setPosition(backButton.getX(Align.right) + 3,
				ScreenSize.HEIGHT - supportButton.getHeight() - 3);
		/**
		 * name label
		 */
		nameButton = new NameLabelButton(this);
		nameButton.addListener(new NameClickListener(this, game));
		nameButton.setName("AAA");
		// Centred horizontally, shifted 25 right, with its top 8 below the screen top; the fanpage
		// button reads its right edge, so this runs before that button is placed.
		nameButton.setPosition(ScreenSize.WIDTH / 2 - nameButton.getWidth()
				/ 2 + 25, ScreenSize.HEIGHT - nameButton.getHeight() - 8);
		addActor(nameButton);
		fanpageButton = new FanpageButton(this, Assets.getInstance().atlas
				.findRegion("ic_fanpage"), game);
		addActor(fanpageButton);
		fanpageButton.setPosition(nameButton.getX(Align.right) + 5,
				supportButton.getY());
		Image userInfoFrameImage = new Image(Assets.getInstance().atlas
				.findRegion("bar_thongtin"));
		// The bar is centred and set 2 below the bottom edge; the avatar, name and id labels, gold
		// display and the three labelled buttons are all placed relative to it.
		userInfoFrameImage.setPosition(
				ScreenSize.WIDTH / 2 - userInfoFrameImage.getWidth() / 2,
				-2);
		addActor(userInfoFrameImage);
		avatarFrame = new Image(Assets.getInstance().atlas
				.findRegion("khungAvatarCasino"));
		addActor(avatarFrame);
		avatarFrame.addListener(new UserInfoClickListener(this));
		avatarImage = new Image(Assets.getInstance().atlas.findRegion("1"));
		// Added after the frame so it draws on top; with touch disabled, taps fall through to the
		// frame and its UserInfoClickListener.
		avatarImage.setTouchable(Touchable.disabled);
		avatarImage.setSize(avatarFrame.getWidth() - 4,
				avatarFrame.getHeight() - 4);
		addActor(avatarImage);
		avatarFrame.setPosition(userInfoFrameImage.getX() + 25,
				userInfoFrameImage.getY() + 10);
		// Centres the picture on the frame, which only works because the frame's position was set
		// on the line above.
		avatarImage.setPosition(avatarFrame.getX(Align.center),
				avatarFrame.getY(Align.center), Align.center);
		// The initial texts here and in idLabel are overwritten when refreshUserInfo runs.
		nameLabel = new Label("ATM", Assets.getInstance().smallFont);
		nameLabel.setPosition(avatarFrame.getX(Align.right) + 10,
				userInfoFrameImage.getY(Align.top) - 35);
		addActor(nameLabel);
		idLabel = new Label("ID: 811", Assets.getInstance().smallFont);
		idLabel.setPosition(nameLabel.getX(),
				userInfoFrameImage.getY() + 10);
		addActor(idLabel);
		Image moneyIcon = new Image(Assets.getInstance().atlas.findRegion("gold"));
		moneyIcon.setTouchable(Touchable.disabled);
		moneyIcon.setPosition(
				userInfoFrameImage.getX() + 345,
						userInfoFrameImage.getY( Align.center) - moneyIcon.getHeight() / 2);
		Image moneyFrame = new Image(Assets.getInstance().atlas
				.findRegion("bg_tien"));
		// Starts 20 right of the icon, centred on it vertically; it is added before the icon so
		// the icon draws over it.
		moneyFrame.setPosition(moneyIcon.getX() + 20, moneyIcon.getY(Align.center)
				- moneyFrame.getHeight() / 2);
		moneyFrame.addListener(new MenuClickListener(this));
		addActor(moneyFrame);
		addActor(moneyIcon);
		// Loaded straight from an internal file, not the atlas; linear filtering keeps it smooth
		// while it rotates.
		Texture huSmallTexture = new Texture(Gdx.files.internal("data/loading/hu_T.png"));
		huSmallTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image huSmall = new Image(huSmallTexture);
		huSmall.setTouchable(Touchable.disabled);
		// A centre origin makes it spin in place. Both forever actions run together: -15 degrees
		// every 0.25 s is a steady -60 degrees per second, and the fade cycle lasts 1.5 + 0.75 =
		// 2.25 s.
		huSmall.setOrigin(Align.center);
		huSmall.setPosition(moneyIcon.getX() - 30, moneyIcon.getY(Align.center) - 25);
		addActor(huSmall);
		huSmall.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));
		huSmall.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 1.5f), Actions.alpha(1, 0.75f))));
		// formatGold(0) matches lastGold's initial 0, so act keeps this text until the user's gold
		// differs from 0.
		goldLabel = new Label(GameSettings.formatGold(0),
				Assets.getInstance().goldFont);
		// The width shrinks by the same 45 that the x offset adds, so the text area ends at the
		// frame's right edge.
		goldLabel.setSize(moneyFrame.getWidth() - 45,
				moneyFrame.getHeight());
		goldLabel.setAlignment(Align.left);
		goldLabel.setTouchable(Touchable.disabled);
		goldLabel.setColor(Color.YELLOW);
		goldLabel.setPosition(moneyFrame.getX() + 45, moneyFrame.getY());
		addActor(goldLabel);

		helpButton = new HelpButton(this, "H" + (char)7895 + " Tr" + (char)7907, Assets.getInstance().atlas
				.findRegion("ic_hotro1"), Assets.getInstance().buttonFont,
				Color.valueOf("1dd2ff"));
		addActor(helpButton);
		helpButton.labelMode = 1;
		// Size is set before positioning because the placement code further down reads getWidth
		// and getHeight.
		helpButton.setSize(80, 80);
		helpButton.label.setY(-30);

		eventButton = new EventButton(this, "S" + ((char)7921) + " Ki" + (char)7879 + "n", Assets.getInstance().atlas
				.findRegion("ic_sk"), Assets.getInstance().buttonFont,
				Color.valueOf("1dd2ff"));
		addActor(eventButton);
		eventButton.labelMode = 1;
		eventButton.setSize(80, 80);
		eventButton.label.setY(-30);

		giftButton = new GiftButton(this, "Nh" + ((char)7853) + "n Qu" + (char)224, Assets.getInstance().atlas
				.findRegion("ic_mail", 1), Assets.getInstance().buttonFont,
				Color.YELLOW);
		addActor(giftButton);
		giftButton.labelMode = 1;
		giftButton.setSize(120, 80);
		giftButton.label.setY(-30);
		// As a child of giftButton it uses the button's local coordinates, so these expressions
		// centre it inside the 120 by 80 button; frames advance every 0.15 s and loop.
		Backdrop mailAnimation = new Backdrop(
				Assets.getInstance().atlas.findRegions("ic_mail"), 0.15f);
		mailAnimation.setTouchable(Touchable.disabled);
		mailAnimation.looping = true;
		mailAnimation.setPosition(giftButton.getWidth() / 2 - mailAnimation.getWidth()/2,
								 giftButton.getHeight() / 2 - mailAnimation.getHeight()/2);
		giftButton.addActor(mailAnimation);
		// The badge sits at (75, 45) inside the gift button; act sets the label's number and hides
		// both when there is no unread mail.
		mailCountIcon = new Backdrop("icon_sothu");
		giftButton.addActor(mailCountIcon);
		mailCountIcon.setTouchable(Touchable.disabled);
		mailCountIcon.setPosition(75, 45);
		mailCountLabel = new Label("10", Assets.getInstance().badgeFont);
		mailCountLabel.setSize(mailCountIcon.getWidth(),
				mailCountIcon.getHeight());
		mailCountLabel.setAlignment(Align.center);
		mailCountLabel.setTouchable(Touchable.disabled);
		mailCountLabel.setPosition(mailCountIcon.getX(), mailCountIcon.getY() + 2);
		giftButton.addActor(mailCountLabel);
		// A chain from the bar's right edge R: help x = R - 80 - 8 = R - 88, event x = R - 88 - 80
		// - 3 = R - 171, gift x = R - 171 - 120 - 8 = R - 299, all at help's y.
		helpButton.setPosition(userInfoFrameImage.getX(Align.right) - helpButton.getWidth() - 8,
				userInfoFrameImage.getY(Align.center) - helpButton.getHeight() / 2 + 10);
		eventButton.setPosition(helpButton.getX() - eventButton.getWidth() - 3,
				helpButton.getY());
		giftButton.setPosition(eventButton.getX() - giftButton.getWidth() - 8,
				eventButton.getY());

		Table table = new Table();
		table.align(Align.topLeft);
		ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setSize(ScreenSize.WIDTH, 360);
		scrollPane.setScrollingDisabled(false, true);
		// 360 high and full width, centred on the screen and then raised 15.
		scrollPane.setPosition(
				ScreenSize.WIDTH / 2 - scrollPane.getWidth() / 2,
				ScreenSize.HEIGHT / 2 - scrollPane.getHeight() / 2 + 15);
		addActor(scrollPane);
		String names[] = { "ic_xocdia", "ic_TLMNdemla", "ic_TLMNsolo", "ic_maubinh", "ic_lieng",
				"ic_xito", "ic_poker", "ic_3cay", "ic_phom", "ic_sam" };
		// Ids line up with names by index; each button gets the whole array and its index and
		// reads the id only when clicked.
		int gameIds[] = { 9, 1, 11, 3, 5, 2, 8, 4, 0, 6 };
		// row() fires at i = 0 and i = 5, giving two rows of five; the bound of 10 must stay equal
		// to both array lengths.
		for (int i = 0; i < 10; i++) {
			if (i % 5 == 0) {
				table.row();
			}
			ActionButton item = new GameItemButton(this, Assets.getInstance().atlas
					.findRegion(names[i]), gameIds, i);
			table.add(item).expand();
		}
		// This must come last, because setButtonsVisible touches four buttons that are only
		// created above.
		if (game.session.account.mode() == 10)
			setButtonsVisible(false);
		else
			setButtonsVisible(true);
	}

	/**
	 * Fills the bottom bar from the current GameSettings user: name, id, and an avatar taken
	 * either from a URL or from the built-in Assets avatars.
	 */
	public final void refreshUserInfo() {
		nameLabel.clear();
		idLabel.clear();
		// The display name wins when it is non-empty, otherwise the username; either is cut to 8
		// characters plus "...", so "abcdefghij" shows as "abcdefgh...".
		if (!GameSettings.getInstance().user.displayName.equals("")) {
			nameLabel.clear();
			nameLabel.setText(GameSettings.getInstance().user.displayName.length() > 8 ? GameSettings.getInstance().user.displayName.substring(0, 8) + "..."
					: GameSettings.getInstance().user.displayName);
		} else
			nameLabel.setText(GameSettings.getInstance().user.username.length() > 8 ? GameSettings.getInstance().user.username.substring(0, 8) + "..."
					: GameSettings.getInstance().user.username);
		idLabel.setText("ID: " + GameSettings.getInstance().user.id);
		// An avatarIndex of -1 selects the URL path: AvatarLoader loads avatarUrl into avatarImage
		// with the username passed along, and an empty URL or a thrown exception shows avatars[0]
		// instead.
		if (GameSettings.getInstance().user.avatarIndex == -1) {
			if (!GameSettings.getInstance().user.avatarUrl.equals(""))
				try {
					new AvatarLoader().load(null,
							GameSettings.getInstance().user.avatarUrl, avatarImage,
							GameSettings.getInstance().user.username);
				} catch (Exception e) {
					avatarImage.setDrawable(new TextureRegionDrawable(
									Assets.getInstance().avatars[0]));
					e.printStackTrace();
				}
			else
				avatarImage.setDrawable(new TextureRegionDrawable(
						Assets.getInstance().avatars[0]));
		} else {
			try {
				// Any other index selects a built-in avatar; an index above the array length, or
				// any exception during the lookup, falls back to avatars[0].
				if (GameSettings.getInstance().user.avatarIndex > Assets.getInstance().avatars.length)
					avatarImage.setDrawable(new TextureRegionDrawable(
							Assets.getInstance().avatars[0]));
				else
					avatarImage.setDrawable(new TextureRegionDrawable(
							Assets.getInstance().avatars[GameSettings.getInstance().user.avatarIndex]));
			} catch (Exception e) {
				avatarImage.setDrawable(new TextureRegionDrawable(
						Assets.getInstance().avatars[0]));
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only these four buttons change; help, name, back and settings stay visible either way.
	 */
	public final void setButtonsVisible(boolean v) {
		giftButton.setVisible(v);
		fanpageButton.setVisible(v);
		supportButton.setVisible(v);
		eventButton.setVisible(v);
	}

	/**
	 * Holds the gold value last shown, so goldLabel is only rewritten when the user's gold
	 * changes, not on every frame.
	 */
	private long lastGold = 0;
	/**
	 * lastMailCount starts at -1, so any count of zero or more updates the mail label on the first
	 * frame.
	 */
	private int lastMailCount = -1;

	@Override
	public final void act(final float delta) {
		super.act(delta);
		if (GameSettings.getInstance().user.gold != lastGold) {
			lastGold = GameSettings.getInstance().user.gold;
			// A formatting failure is caught here so act, which runs every frame, keeps going and
			// the mail check below still runs.
			try {
				goldLabel
						.setText(GameSettings.formatGold(lastGold));
			} catch (Exception e) {
				goldLabel.clear();
				e.printStackTrace();
			}
		}
		if (lastMailCount != GameSettings.getInstance().unreadMail) {
			lastMailCount = GameSettings.getInstance().unreadMail;
			mailCountLabel.setText(lastMailCount + "");
			// A zero or negative count hides the whole mail badge.
			if (lastMailCount <= 0) {
				mailCountIcon.setVisible(false);
				mailCountLabel.setVisible(false);
			} else {
				mailCountIcon.setVisible(true);
				mailCountLabel.setVisible(true);
			}
		}
	}

	@Override
	public final boolean keyDown(int keycode) {
		// Repeats BackButton2's steps so the device back key and the on-screen button behave
		// alike; false is returned for every key.
		if (keycode == Input.Keys.BACK) {
			game.dismissPopup();
			game.showScreen(Screens.MAIN);
		}
		return false;
	}
}
