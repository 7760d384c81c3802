package common.View;

import android.content.SharedPreferences;

import common.assets.ActivityCallbacks;
import common.assets.BaseScene;
import common.assets.DisplayUtil;
import common.assets.MenuController;
import common.assets.ResourceManager;
import common.game.InfoChecker;
import common.graphics.sprites.BackgroundSprite;
import common.graphics.sprites.DigitSprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.c_2;

/**
 * Scena odpowiedzialna za wyswietlenie menu pauzy.
 *
 */
public class GameMenuScene extends org.andengine.c.a_2 implements org.andengine.c.d.c, org.andengine.input.a.b.c
{

	// Grafiki
	private org.andengine.c.a_2 rootLayer;
	private org.andengine.c.f.d repeatButton;
	private org.andengine.c.f.d mapButton;
	private int leftStarCount;
	private org.andengine.c.f.i counterSprite;
	private int rightStarCount;
	/**
	 * Digit sprites, least significant digit first as created; the left list may be reversed once,
	 * tracked by reversed.
	 */
	private ArrayList leftStars;
	private ArrayList rightStars;
	private org.andengine.c.f.i slashSprite;
	private org.andengine.c.c.a_2 background;
	private BackgroundSprite boardSprite;
	private org.andengine.c.f.d nextButton;
	
	// Dzialanie menu
	private final float baseScale = 1.0f;
	private final float delayIncrement = 0.025f;
	/**
	 * True once the left digits have been reversed and repositioned; set back to false when the
	 * right count changes.
	 */
	private boolean reversed;
	/**
	 * Reset on every setMenuVisible call and set again only by openMenu.
	 */
	private boolean active;
	private final SharedPreferences preferences;
	private org.andengine.input.a.b.b_2 clickDetector;
	ActivityCallbacks listener;
	MenuController controller;
	
	private int screenWidth;
	private int screenHeight;
	org.andengine.d.a.b_2 activity;
	
	/**
	 * Inicjalizacja. 
	 * @param pActivity activity, na ktorej dzialamy
	 */
	public GameMenuScene(org.andengine.d.a.b_2 pActivity)
	{
		activity = pActivity;
		// Taps that no button takes reach the menu through this click detector.
		clickDetector = new org.andengine.input.a.b.b_2(this);
		
		// Pobierz rozmiar ekranu
		int[] screenDims = DisplayUtil.getScreenSize(activity, 0);		
		
		// Screen size is used only to make the background four times the screen in each direction.
		screenWidth = screenDims[0];
		screenHeight = screenDims[1];
		
		// Ustaw nazwe sceny
		c(101);
		
		// Pobierz preferencje
		preferences = activity.getSharedPreferences(activity.getPackageName(), android.content.Context.MODE_PRIVATE);
		
		// Zbuduj menu
		buildLayout();
	}
	
	// ------------------------------------------------------------
	// GWIAZDKI
	// ------------------------------------------------------------
	
	/**
	 * Ustaw pozycje gwiazdek
	 * @param initialX poczatkowa pozycja X
	 * @param starCount liczba do wyswietlenia
	 * @param starList lista gwiazdek
	 * @param scene grupa, do ktorej dopisujemy
	 * @return ostateczna pozycja X gwiazdki
	 */
	private float spawnStarsLeft(float initialX, float y, float fixedScale, float scaleCoeff, int starCount, ArrayList starList, org.andengine.c.a_2 scene)
	{
		// Pobierz tiles
		org.andengine.opengl.c.c.f levelTiles=ResourceManager.getInstance(activity).getLevelNumberTiles();
		
		// Pobierz tablice poziomow
		final ArrayList levelNumbers = new ArrayList(digitsOf(starCount));
		
		// digitsOf returns nothing for 0 or negatives, so one zero digit is always drawn.
		if (levelNumbers.size() == 0) levelNumbers.add(0);
		
		float increment=levelTiles.d();
		
		// Utworz sprity
		for (int i=0;i<levelNumbers.size();i++)
		{
			int currNumber = (Integer)levelNumbers.get(i);
			
			// Dodaj sprite
			final DigitSprite levelNumber=new DigitSprite(
					initialX,
					y,
					levelTiles,
					activity.o());
			
			// The base scale is stored before the scale is set to 0, so the open animation can
			// grow back to it.
			levelNumber.b(currNumber);
	        levelNumber.q(fixedScale);
	        levelNumber.saveBaseScale();
	        
	        // Animowana skala
	        levelNumber.q(0.0f);
	        
			// Przesun pozycje kolejnej cyfry
			initialX-=increment*scaleCoeff;
			
			if (starList!=null)
				starList.add(levelNumber);
			scene.a(levelNumber);
		}
		
		return initialX;
	}

	/**
	 * Ustawienia pozycji gwiazdek.
	 * @param pStarPositions gwiazdki, ktorych pozycje odwracamy
	 * @return ostateczna pozycja X gwiazdki
	 */
	private int reverseStarPositions (ArrayList pStarPositions)
	{
		// Positions are captured first, then assigned in reverse order, so the sprites swap places
		// without changing the set of slots.
		int x1 = 0;
		
		ArrayList stackPositionsX, stackPositionsY;
		stackPositionsX = new ArrayList();
		stackPositionsY = new ArrayList();
		
		for (c_2 currSprite : (ArrayList<c_2>)pStarPositions)
		{
			stackPositionsX.add(currSprite.K());
			stackPositionsY.add(currSprite.L());
		}
		
		// Ustaw pozycje
		int i=pStarPositions.size()-1;
		int currIndex=0;
		while (i >=0)
		{
			c_2 currSprite = (c_2)pStarPositions.get(i);
			
			// Returns the X of the last slot assigned; 0 if the list is empty.
			x1 = ((Float)stackPositionsX.get(currIndex)).intValue();
			currSprite.b(
					(Float)stackPositionsX.get(currIndex),
					(Float)stackPositionsY.get(currIndex));
			
			i--;
			currIndex++;
		}
		
		return x1;
	}
	
	/**
	 * Dodaj flage.
	 * @param sceneX X sceny
	 * @param sceneY Y sceny
	 */
	private void addFlagSprite(
			int sceneX,
			int sceneY,
			int starCount)
	{
		// Utworz flage
		final org.andengine.opengl.c.c.d flag = ResourceManager.getInstance(activity).getFlagSprite();
		// The board is scaled 2 and that scale is saved as the base the open animation restores.
		final BackgroundSprite board = new BackgroundSprite(
				sceneX,
				sceneY,
		        flag,
		        activity.o());
		
		// Ustaw zmiane skali
        board.q(2);
        
        // Zapamietaj skale
        board.saveBaseScale();
        
        // Dodaj do sceny
        rootLayer.a(board);
	}
	
	/**
	 * Dodaje napis u gory.
	 */
	private void addTitle(String title)
	{
		// Utworz wstazke
		org.andengine.opengl.c.c.d ribbonTexture=ResourceManager.getInstance(activity).getGoldRibbon();
		
		float xPos = 0;
		// The ribbon sits at 0.85 of half the board height.
		float yPos = boardSprite.N()/2.0f;
				
		org.andengine.c.f.i ribbonSprite = new org.andengine.c.f.i( 
				xPos, 
				yPos * 0.85f, 
				ribbonTexture, 
		        activity.o());
		
		// Dodaj 
		rootLayer.a(ribbonSprite);
		
		// Utworz font
		float textX = ribbonSprite.K() ;
		float textY = ribbonSprite.L() * 0.9f;
		
        final org.andengine.opengl.a.h font = ResourceManager.getInstance(activity).getTitleFont();
        org.andengine.c.g.b_2 scoreText = new org.andengine.c.g.b_2(textX, textY, font, title, 25, activity.o());
        
        // Dodaj
        rootLayer.a(scoreText);
	}
	
	/**
	 * Odswiez ilosc gwiazdek na ekranie.
	 * @param pNumbers cyfry
	 */
	private void updateStarSprites(
			ArrayList pSprites,
			ArrayList pNumbers)
	{
		// Loops over the sprites, not the digits: sprites beyond the digit count are hidden
		// instead of removed.
		int numbersSize = pSprites.size();
		
		for (int i=0;i<numbersSize;i++)
		{
			// Wykonaj aktualizacje
			DigitSprite letter=(DigitSprite)pSprites.get(i);
			if (i >= pNumbers.size())
			{
				letter.d(false);
			}
			else
			{
				letter.d(true);
				letter.b((Integer)pNumbers.get(i));
			}
		}
	}
	
	/**
	 * Dodaj brakaace / zbedne zdjecia gwiazdek.
	 * @param pIsLeft czy lewa strona
	 * @param starCount liczba do wyswietlenia
	 * @param sprites gwiazdki
	 * @param scene scena
	 */
	private void refreshStars(boolean pIsLeft, int starCount, ArrayList sprites, org.andengine.c.a_2 scene)
	{				
		// Odwroc gwiazdki, jesli konieczne
		if ((reversed == false) && pIsLeft)
		{
			// The left list is reversed only once per right-count change, guarded by reversed.
			Collections.reverse(sprites);
		}
		
		// Dodaj nowe gwiazdki
		org.andengine.opengl.c.c.f levelTiles=ResourceManager.getInstance(activity).getLevelNumberTiles();
		final ArrayList levelNumbers = new ArrayList(digitsOf(starCount));
		
		if (levelNumbers.size() == 0) levelNumbers.add(0);
		
		// Jesli musza byc nowe sprity
		if (sprites.size()>levelNumbers.size())
			updateStarSprites(sprites, levelNumbers);
		else layoutStars(pIsLeft, sprites, scene, levelTiles,
				levelNumbers);
		
		// Zmien semafor
		if ((reversed == false) && pIsLeft)	
		{
			reversed=true;
			reverseStarPositions(sprites);
		}
	}

	private void layoutStars(boolean pIsLeft, ArrayList sprites, org.andengine.c.a_2 scene, org.andengine.opengl.c.c.f levelTiles, ArrayList levelNumbers) {
		int levelNumbersSize = levelNumbers.size();
		
		// Ustaw zdjecia
		float x;
		float y;
		for (int i=0;i<levelNumbersSize;i++)
		{
			// Pobierz cyfre
			int currNumber=(Integer)levelNumbers.get(i);
			
			// Jesli nie ma sprita z indeksem, utworz nowy
			if (i>=sprites.size())
			{						
				// Na podstawie starego sprita utworz nowy
				DigitSprite lastSprite=(DigitSprite)sprites.get(sprites.size()-1);
				// Step is 0.6 of base scale times width, rightward for the left side and leftward
				// for the right side.
				x=lastSprite.K()+
						lastSprite.getBaseScale()*0.6f*lastSprite.M()*
						(pIsLeft ? 1.0f : -1.0f)
				;
				y = lastSprite.L();
				
				final DigitSprite levelNumber=new DigitSprite(
						x,
						y,
						levelTiles,
						activity.o());
				
				levelNumber.b(currNumber);
		        levelNumber.q(lastSprite.getBaseScale());
		        levelNumber.saveBaseScale();
		        
		        // Dodaj
				sprites.add(levelNumber);
				scene.a(levelNumber);
			}
			else
			{
				// Zmien liczbe
				DigitSprite currSprite=(DigitSprite)sprites.get(i);
				currSprite.d(true);
				currSprite.b((Integer)levelNumbers.get(i));
			}
					
		}
	}
	
	/**
	 * Ustaw pozycje gwiazdek.
	 * @param x poczatkowa pozycja X
	 * @param starCount liczba do wyswietlenia
	 * @return ostateczna pozycja X gwiazdki
	 */
	private float spawnStarsRight(float x, float y, float fixedScale, float scaleCoeff, int starCount, ArrayList starList, org.andengine.c.a_2 scene)
	{
		// Pobierz tiles
		org.andengine.opengl.c.c.f levelTiles=ResourceManager.getInstance(activity).getLevelNumberTiles();
		
		// Pobierz tablice poziomow
		final ArrayList levelNumbers = new ArrayList(digitsOf(starCount));
		
		if (levelNumbers.size() == 0) levelNumbers.add(0);
		
		float increment=levelTiles.d();
		
		// Utworz sprity
		for (int i=levelNumbers.size()-1;i >=0 ;i--)
		{
			int currNumber = (Integer)levelNumbers.get(i);
			
			// Dodaj sprite
			final DigitSprite levelNumber=new DigitSprite(
					x,
					y,
					levelTiles,
					activity.o());
			
			levelNumber.b(currNumber);
			levelNumber.q(fixedScale);
			levelNumber.saveBaseScale();
	        
			// Animowana skala
			levelNumber.q(0.0f);
			
			// Przesun pozycje kolejnej cyfry
			x+=increment*scaleCoeff;
			
			if (starList!=null)
				starList.add(levelNumber);
			scene.a(levelNumber);
		}
		
		return x;
	}
	
	/**
	 * Dodaj ukosnik.
	 */
	private void addSlashSprite()
	{
		org.andengine.opengl.c.c.d slashTex = ResourceManager.getInstance(activity).loadSprite(91, 141, "new/slash_duzy.png");		
		slashSprite = new org.andengine.c.f.i(
				0,
				45,
				slashTex,
				activity.o());
        
		// Zmien skale
		slashSprite.q(baseScale*0.9f);
		
        // Dodaj
        rootLayer.a(slashSprite);
	}
	
	/**
	 * Dodaj gwiazdki.
	 */
	private void createStarRows()
	{
		// Utworz listy na zdjecia
		leftStars=new ArrayList();
		rightStars=new ArrayList();
		
		// Dodaj gwiazdki
		spawnStarsLeft(-50, 45, 0.4f, 0.6f*0.4f, leftStarCount, leftStars, rootLayer);
		spawnStarsRight(50, 45, 0.4f, 0.6f*0.4f, rightStarCount, rightStars, rootLayer);
	}
	
	/**
	 * Dodaj flage; liczba gwiazdek pochodzi z preferencji.
	 */
	private void showStarCount()
	{
		// The stored "stars" value, default 0, is passed as starCount, which addFlagSprite does
		// not use.
		addFlagSprite(0, 45, preferences.getInt("stars", 0));
	}
	
	/**
	 * Zwraca liste cyfr liczby.
	 * @param digit liczba
	 * @return lista cyfr
	 */
	private List digitsOf(int digit)
	{
		ArrayList digits = new ArrayList();
		
		// Digits come out least significant first: 305 gives [5, 0, 3]; 0 or a negative gives an
		// empty list.
		while (digit > 0)
		{
			digits.add(digit % 10);
			digit/=10;
		}
		
		return digits;
	}

	/**
	 * Utworz warstwe korzenia widoku.
	 */
	private void createRootLayer() 
	{
		rootLayer = new org.andengine.c.a_2(); 
		// The root layer sits above the background (1) and starts hidden.
		rootLayer.c(2);
		rootLayer.q(1);
		rootLayer.d(false);

		a(rootLayer);				
	}

	/**
	 * Utworz tlo widoku.
	 */
	private void createBackground() {
		// Four times the screen size, so the full view is covered whatever its origin.
		background = new org.andengine.c.c.a_2(0, 0, 
				screenWidth*4, screenHeight*4, activity.o());
		
		background.c(1);
		background.d(false);
		background.a(org.andengine.e.a.c.a_2.b);
		a(background);
	}

	/**
	 * Utworz plansze.
	 */
	private void createBoard() {
		org.andengine.opengl.c.c.d boardTex=ResourceManager.getInstance(activity).getEndBackground();
		boardSprite = new BackgroundSprite(0, 0, boardTex, activity.o());
		boardSprite.q(baseScale*0.9f);
		boardSprite.saveBaseScale();
		rootLayer.a(boardSprite);
	}
	
	/**
	 * Aktualizuje widocznosc ukosnika na podstawie ustawien.
	 */
	private void updateStarVisibility()
	{
		boolean present=InfoChecker.isEnabled(activity);
		// The slash and the right digits are shown only when the check is disabled.
		boolean visibility = !present;
		
		// Ustaw widocznosc ukosnika i prawych cyfr
		slashSprite.d(visibility);
		for (org.andengine.c.f.i currDigit : (ArrayList<org.andengine.c.f.i>)rightStars)
			currDigit.d(visibility);
	}

	/**
	 * Wlacz reakcje na nacisniecie przyciskow.
	 */
	final void registerButtons() 
	{
		// Only direct children of the root layer are checked; nested buttons are not registered.
		org.andengine.c.d.e menuScene=activity.n().d();

		int numberOfChildren = rootLayer.U();
		for (int curr = 0; curr < numberOfChildren; curr++) {
			c_2 currChild = rootLayer.f(curr);	
			
			// Dodaj, jesli przycisk
			if ((currChild instanceof org.andengine.c.f.d) && !(menuScene.aF().contains(currChild)))
				menuScene.a((org.andengine.c.d.d)currChild);	// dodaj do sceny
		}
	}
	
	/**
	 * Wylacz reakcje na nacisniecie przyciskow.
	 */
	final void unregisterButtons() 
	{
		org.andengine.c.d.e menuScene=activity.n().d();

		int numberOfChildren = rootLayer.U();
		for (int curr = 0; curr < numberOfChildren; curr++) {
			c_2 currChild = rootLayer.f(curr);	
			
			// Usun, jesli przycisk
			if ((currChild instanceof org.andengine.c.f.d) && (menuScene.aF().contains(currChild)))
				menuScene.b((org.andengine.c.d.d)currChild);	// usun ze sceny
		}
	}
	
	/**
	 * Przenies menu na wierzch.
	 */
	private void bringToFront()
	{
		d(BaseScene.PANEL_Z);
		e_().X();	
	}
	
	/**
	 * Zbuduj layout.
	 */
	public void buildLayout()
	{
		// Ustaw tlo
		createBackground();
		
		// Utworz warstwe korzenia
		createRootLayer();	
		
		// Utworz plansze
		createBoard();
		
		// Dodaj tytul
		addTitle("Pauza");
		
		// Dodaj flage
		showStarCount();
		
		// Dodaj gwiazdki.
		createStarRows();
		
		// Dodaj ukosnik
		addSlashSprite();
		
		// Dodaj przycisk 'Mapa'
		createMapButton(
				-(boardSprite.M()/2.0f)*boardSprite.P(),
				-(boardSprite.N()/2.0f)*boardSprite.P()
		);
		
		// Dodaj przycisk 'Zagraj ponownie'	
		this.createRepeatButton(
				0,
				-(boardSprite.N()/2.0f)*boardSprite.P()
		);
		
		// Dodaj przycisk 'Dalej'	
		this.createNextButton(
				(boardSprite.M()/2.0f)*boardSprite.P(),
				-(boardSprite.N()/2.0f)*boardSprite.P()
		);
	}
	
	/**
	 * Liczba lewych gwiazdek.
	 * @param pLevelNumber
	 */
	public void setLeftStarCount(int pLevelNumber)
	{
		leftStarCount=pLevelNumber;	
	}
	
	/** Kontroler **/
	
	/**
	 * Nadaj kontroler.
	 */
	public void setController(MenuController c)
	{
		controller=c;
	}
	
	/** Callbacki **/
	
	/**
	 * Nadaj listener zwiazany z akcjami.
	 * @param pListener listener
	 */
	public void setListener(ActivityCallbacks pListener) {
		listener=pListener;
	}	
	
	/**
	 * Dotyk.
	 */
	@Override
	public void a (org.andengine.input.a.b.b_2 pDetector, int pPointerId, float pTouchX, float pTouchY)
	{
		if (!boardSprite.a(pTouchX, pTouchY))
		{
		}
	}
	
	/**
	 * Ustaw przycisk 'Mapa'.
	 */
	private void createMapButton (float mapButtonX, float mapButtonY)
	{
		// Utworz przycisk
		org.andengine.opengl.c.c.d bckButton = ResourceManager.getInstance(activity).loadSprite(200, 130, "new/button.png");	
		mapButton = new org.andengine.c.f.d(
				mapButtonX, 
				mapButtonY, 
				bckButton, 
				activity.o());
 
		// Nadaj callback dla przycisku
		mapButton.c(8);
		
		mapButton.a(new MapButtonListener(this));
		
		// Tytul przycisku
		org.andengine.opengl.c.c.d repeatTexture = ResourceManager.getInstance(activity).loadSprite(114, 40, "new/map.png");		
		org.andengine.c.f.i repeatIcon = new org.andengine.c.f.i( 
				mapButton.M() *0.49f, 
				mapButton.N() *0.525f, 
				repeatTexture, 
		        activity.o());
		mapButton.a(repeatIcon);

		// Ustaw rozmiar 
		mapButton.q(baseScale * 1.0f);

        // Dodaj do warstwy
        rootLayer.a(mapButton);
	}
	
	/**
	 * Ustaw przycisk 'Zagraj ponownie'.
	 */
	private void createRepeatButton (float repeatButtonX, float repeatButtonY)
	{
		// Utworz przycisk
		org.andengine.opengl.c.c.d bckButton = ResourceManager.getInstance(activity).loadSprite(200, 130, "new/button.png");	
		repeatButton = new org.andengine.c.f.d(
				repeatButtonX, 
				repeatButtonY, 
				bckButton, 
				activity.o());
 
		// Nadaj callback dla przycisku
		repeatButton.c(4);
		repeatButton.a(new RepeatButtonListener(this));
		
		// Tytul przycisku
		org.andengine.opengl.c.c.d repeatTexture = ResourceManager.getInstance(activity).loadSprite(120, 72, "new/repeat.png");		
		org.andengine.c.f.i repeatIcon = new org.andengine.c.f.i( 
				repeatButton.M() *0.49f, 
				repeatButton.N() *0.525f, 
				repeatTexture, 
		        activity.o());
		repeatButton.a(repeatIcon);

		// Ustaw rozmiar 
		repeatButton.q(baseScale * 0.95f);

        // Dodaj do warstwy
        rootLayer.a(repeatButton);
	}
	
	/**
	 * Ustaw przycisk 'Dalej'.
	 */
	private void createNextButton (float nextButtonX, float nextButtonY)
	{
		// Utworz przycisk
		org.andengine.opengl.c.c.d bckButton = ResourceManager.getInstance(activity).loadSprite(130, 130, "new/dalej_tutorial.png");	
		nextButton = new org.andengine.c.f.d(
				nextButtonX, 
				nextButtonY, 
				bckButton, 
				activity.o());
 
		// Nadaj callback dla przycisku
		nextButton.c(4);
		nextButton.a(new ExitButtonListener(this));

        // Dodaj do warstwy
        rootLayer.a(nextButton);
	}
	
	/**
	 * Zmien liczbe prawych gwiazdek.
	 */
	public void setRightStarCount(int count)
	{
		// A changed right count clears reversed so the left digits are re-ordered on the next
		// refresh.
		if (rightStarCount != count)
			reversed=false;
		
		rightStarCount=count;
	}
	
	/**
	 * Ustawia wyswietlanie wszystkich informacji.
	 */
	private void relayoutStars()
	{
		// Ustaw lewa strone
		int leftX = layoutLeftStars();
		// refreshStars gets false here, so the reverse step for the left side does not run in this
		// call.
		refreshStars(false, leftStarCount, leftStars, rootLayer);
		
		// Wyczysc prawa strone
		clearStarSprites();
		
		// Ustaw prawa stroe
		float rightX = spawnStarsRight(50, 45, 0.4f, 0.6f*0.4f, rightStarCount, rightStars, rootLayer);
		// With the check enabled the counter follows the left digits (+70); otherwise it follows
		// the right ones (+20).
		createCounterSprite(InfoChecker.isEnabled(activity) ? leftX + 70 : (int) rightX + 20,25);
	}

	private void clearStarSprites() {
		for (org.andengine.c.f.i currDigit : (ArrayList<org.andengine.c.f.i>)rightStars)
			ResourceManager.getInstance(activity).detachEntity(currDigit);
		rightStars.clear();
		ResourceManager.getInstance(activity).detachEntity(counterSprite);
	}

	private int layoutLeftStars() {
		// Zmien pozycje lewych gwiazdek
		float newX = computeStarOffset();
		int currX = (int)newX;
		// Assumes leftStars is not empty; spawnStarsLeft always adds at least one digit.
		org.andengine.c.f.i firstDigit = (org.andengine.c.f.i)leftStars.get(0);
		float digitWidth = firstDigit.M();
		float digitSpacing = 0.6f*((DigitSprite)firstDigit).getBaseScale();
		for (org.andengine.c.f.i currDigit : (ArrayList<org.andengine.c.f.i>)leftStars)
		{
			currDigit.f(newX);
			newX-=digitWidth*digitSpacing;
		}
		return currX;
	}

	private void createCounterSprite(float newX, float y) { 
		org.andengine.opengl.c.c.d monetTextureRegion = ResourceManager.getInstance(activity).getPktSprite();
		counterSprite = new org.andengine.c.f.i(
				newX, 
				y, 
				monetTextureRegion, 
		        activity.o());
		
		// Dodaj nowy sprite
		rootLayer.a(counterSprite);
	}

	private float computeStarOffset() {
		// Integer division comes first: 3 digits give 3/2*25 = 25.
		float leftStarOffset = (digitsOf(leftStarCount)).size()/2*25;
		if (!InfoChecker.isEnabled(activity))
		{
			leftStarOffset = -50;
		}
		return leftStarOffset;
	}
	
	/**
	 * Czy widoczne?
	 */
	public boolean isActive()
	{
		return active;
	}
	
	/**
	 * Ustaw widocznosc menu.
	 * @param pVisible flaga przekazywana do kontrolera
	 */
	public void setMenuVisible(boolean pVisible)
	{
		// active is cleared in both branches; only openMenu sets it again.
		active=false;
		
		if (pVisible)
		{
			controller.prepareMenu(this);
			
			// Ustaw skale tla
			background.d(false);
			
			// Ustaw skale rzeczy
			rootLayer.d(false);
			
			// Wyslij pozniejszy callback
			controller.onMenuVisibilityChanged(pVisible, this);
		}
		else
		{
			// Usun przyciski
			unregisterButtons();
			
			// Ustaw skale tla
			background.ab();
			org.andengine.e.g.a.a_2 easeFunction = org.andengine.e.g.a.a_2.a();
			// The fade and shrink both take 0.5 s from the current values down to 0.
			background.a(
					new MenuBackdropFadeOutModifier(
							this,
							0.5f, 
							background.S(), 
							0.0f, 
							easeFunction));		
			
			// Ustaw skale rzeczy
			rootLayer.d(true);
			rootLayer.ab();
			rootLayer.a(
					new MenuScaleOutModifier(
							this,
							0.5f, 
							rootLayer.P(), 
							0.0f, 
							easeFunction,
							pVisible));	
		}
	}
	
	/**
	 * Przekaz dotyk detektorowi klikniec.
	 */
	@Override
	public boolean a(org.andengine.c.d.e scene, org.andengine.input.a.a_2 touch) 
	{
		clickDetector.b(touch);
		
		return false;
	}

	/**
	 * Otworz menu ukazujace informacje pod koniec.
	 */
	public void openMenu() {
		
		// Menu na wierzch
		bringToFront();
		
		// Odswiez gwiazdki
		relayoutStars();
		
		// Ustaw widocznosc ukosnika
		updateStarVisibility();
		// Marked active before the animations run.
		active=true;
		rootLayer.q(1);
		rootLayer.d(true);
		
		// Animacja warstwy
		c_2 backdrop = e(1);
		backdrop.ab();
		// The layer is faded from 0 to 0.75 over 1 s; its start hook tells the controller.
		backdrop.c_(0);
		backdrop.a(
				new MenuBackdropFadeInModifier(
						this, 
						1.0f,  
						backdrop.S(), 
						0.75f, 
						org.andengine.e.g.a.g.a()));	

		// Children start in turn 0.1 s + 0.025 s per index, so the last one finishes last and
		// turns on the buttons.
		float startTime = 0.1f;
		int numberOfChildren = rootLayer.U();
		for (int currLetterIndex=0; currLetterIndex<numberOfChildren; currLetterIndex++) 
		{
			try
			{
				c_2 currChild = rootLayer.f(currLetterIndex);
				currChild.ab();
				
				// Zapamietaj docelowa skale
				float targetScale = currChild.P();

				// Ustawienie skali
				currChild.q(0);
				
 				org.andengine.c.b.d delayModifier = 
 						new org.andengine.c.b.d(startTime);
 				
 				if (currChild instanceof BackgroundSprite) targetScale = ((BackgroundSprite)currChild).getBaseScale();
 				else if (currChild instanceof DigitSprite) targetScale = ((DigitSprite)currChild).getBaseScale();
 				
 				// Modyfikator
 				MenuChildGrowModifier m = new MenuChildGrowModifier(
 						this,
 						1.0f, 
 						0, 
 						targetScale, 
 						org.andengine.e.g.a.k.a(),
 						currLetterIndex, 
 						numberOfChildren);
 				
 				currChild.a(new org.andengine.c.b.s(delayModifier, m));
 				
 				// An index fault skips only that child, so if it is the last child the buttons are
 				// never registered.
 				startTime+=delayIncrement;
			}
			catch (IndexOutOfBoundsException e)
			{
				e.printStackTrace();
			}
		}
	}

}
