/*
 * Shows a number of up to two digits using two child entities built from one tiled texture region.
 * The constructor stores owner first because initDigits reads owner.context, builds both digit
 * entities and then calls showValue. showValue splits the number into digits, lowest first, and
 * either uses tensDigit alone for values below 10 or offsets the two entities by opposite amounts
 * and gives each its digit. The a(color) and c_ overrides pass their argument to both digits.
 */
package common.View.scroll;

import java.util.ArrayList;
import java.util.List;

import common.graphics.sprites.BaseSprite;

class CounterSprite extends BaseSprite
{
    
    private org.andengine.c.f.j tensDigit;
    private org.andengine.c.f.j onesDigit;
    private int value;
   
    private float spreadFactor=0;
    
	final RewardScroll owner;
    
  
    CounterSprite(RewardScroll reference, float pX, float pY, int value, float spreadFactor, org.andengine.opengl.c.c.f pTiledTextureRegion)
    {
    	super();
    	owner = reference;
    	this.spreadFactor = spreadFactor;
    	b(pX, pY);
    	initDigits(pTiledTextureRegion );
    	showValue(value);
    }
    
    
    CounterSprite(RewardScroll reference, int value, org.andengine.opengl.c.c.f pTiledTextureRegion)
    {
    	this(reference, 0,0, value, 0, pTiledTextureRegion);
    
    }
    
   
    void showValue(int value)
    {
    	this.value = value;
    
        if(tensDigit!=null && onesDigit!=null)
        {
            ArrayList<Integer> digits = new ArrayList(splitDigits(value));
            // splitDigits returns nothing for zero, so one zero digit is shown.
            if (digits.isEmpty()) digits.add(0);
            // Negative values also land here: splitDigits returns nothing for them, so 0 is shown.
            if(value<10)
            {
                tensDigit.f(0);
                onesDigit.d(false);
                int tensVal = digits.get(0);
                tensDigit.b(tensVal);
            }else
            {
            	// Spread the two digits apart; 0.6 is used when no factor was given.
                float spreadVal = this.spreadFactor!=0? this.spreadFactor : 0.6f;
                // The offset is half of tensDigit.M() times tensDigit.P(), multiplied by spreadVal
                // and applied with opposite signs to the two digits.
                float spread = (tensDigit.M()/2)*tensDigit.P();
                tensDigit.f(-spread*spreadVal);
                onesDigit.f(spread*spreadVal);
                onesDigit.d(true);
                // 47 gives [7, 4], so tens shows 4 and ones shows 7; 347 gives [7, 4, 3] and only
                // 4 and 7 appear.
                int tensVal = digits.get(1);
                tensDigit.b(tensVal);
                int onesVal = digits.get(0);
                onesDigit.b(onesVal);
            }

        }
       
    }

    private void initDigits(org.andengine.opengl.c.c.f pTiledTextureRegion ) 
    {
    	
    	tensDigit = new org.andengine.c.f.j(0, 0 , pTiledTextureRegion, owner.context.o());
        onesDigit = new org.andengine.c.f.j(0, 0 , pTiledTextureRegion, owner.context.o());
        a(tensDigit);
        a(onesDigit);
		
	}
    
    
    private List splitDigits(int source) {
        ArrayList<Integer> array = new ArrayList<Integer>();

        while (source > 0) {
            int d = source % 10;
            array.add(d);
            source /= 10;
        }
        return array;

    }
    
    @Override
    public void a(org.andengine.e.a.c.a_2 color)
    {
    	this.onesDigit.a(color);
    	this.tensDigit.a(color);
    }


	protected int getValue() {
		return value;
	}


	@Override
	public void c_(float value) {
		onesDigit.c_(value);
		tensDigit.c_(value);
		
	}
    
}
