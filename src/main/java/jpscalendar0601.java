/*
 * Draws a calendar of the current month in an applet. init reads applet parameters for colours,
 * fonts, layout and two variable holidays. It also works out the current year, month and day, the
 * weekday column of the 1st, and the month's length. paint then draws the year/month heading,
 * seven weekday names and a grid of dates, colouring weekends and listed holidays. paint uses the
 * holiday tables, the Calendar and the layout fields that init prepares, and the applet lifecycle
 * runs init before paint.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class jpscalendar0601 extends Applet{

    String classname = "jpscalendar0601 : ";

	//	  　　　月{日付け,...} ,月{日付け}, ...
	int [][]Holiday = { {2,11},{4,29},{5,3},{5,4},{5,5},{7,20},{9,15},{11,3},{11,23},{12,23} };
	//	  　　　          　　国民の祝日、振り替え休日の一部（毎年変わる月日）、無くても可
	int Several_Holiday = 10;  //    0番目からの個数と解釈、Holiday[][] の 1次元目の大きさ

	//                月{第何週目,...} ,月{第何週目,...} ,  ...
	int [][]Holiday2 = { {1,2},{10,2}         };  //第n月曜日の祝日、無くても可
	int Several_Holiday2 = 2;  //    0番目からの個数と解釈、Holiday2[][] の 1次元目の大きさ

	//                不定祝日、無くても可。シュンブンの日とか
	int [][]Holiday3 = new int [2][2]; //ここで宣言しておくだけ。
	int Several_Holiday3 = 2;  //    0番目からの個数と解釈、Holiday3[][] の 1次元目の大きさ

    /**
     * One shared Calendar, initially set to now. init moves it with set() to find the month's
     * first weekday and length, so year, month and today must be read before those calls.
     */
    Calendar c = Calendar.getInstance();
    int year;
    int month;
    int today;
    /**
     * Indexed by grid column, with 0 being Sunday. This matches firstday and the (d+firstday)%7
     * column used in paint.
     */
    String dayName[] = {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
    String ym;     //  Year & Month
    int ym_xPoint; //  x座標

    Color SundayColor;
    Color SaturdayColor;
    Color DayColor;
    Color BG_Color;
    Color TodayColor;
    int YFS;//ystring font size
    int WFS;//weekstring font size
    int DFS;//daystring font size
    Color YFC;//ystring font color
    Color WFC;//weekstring font color
    Font  Yfont = new Font("Serif", Font.PLAIN, 15);//year
    Font  Wfont = new Font("Serif", Font.PLAIN, 15);//week
    Font  Dfont = new Font("Serif", Font.PLAIN, 15);//day

   	StringTokenizer st;

   	public void init(){//                                    初期化中。

   		// Colour parameters are hexadecimal RGB strings parsed with radix 16. A non-numeric value
   		// falls back to the default in the catch block.
   		String str = getParameter("bgcolor");
    	if (str != null){  //無問題＿これが無いと抜ければいいだけ。
    		try{//例外があるかも
    			BG_Color = new Color (Integer.parseInt(str, 16)); //整数に変換する
    		}catch(NumberFormatException e){
    			BG_Color = new Color (0xffffff); //デフォルト
    			System.out.println( classname + "bgcolor パラメータが不正です。");
    		}
    	}else{
    		System.out.println( classname + "bgcolor パラメータがありません。");
    	}

    	str = getParameter("todaycolor");
    	if (str != null){   //無問題＿これがなければ抜ければいいだけ。
    		try{//例外があるかも
    			TodayColor = new Color (Integer.parseInt(str, 16)); //整数に変換する
    		}catch(NumberFormatException e){
    			TodayColor = new Color (0xaaaaaa); //デフォルト
    			System.out.println( classname + "todaycolor パラメータが不正です。");
    		}
    	}else{
    		System.out.println( classname + "todaycolor パラメータがありません。");
    	}

    	// Expects exactly two comma-separated hex values, Sunday first and Saturday second. Any
    	// other count leaves both colours unset.
    	str = getParameter("sunday,saturdaycolor");
    	if (str != null){   //無問題
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 2){ //デリミタは','。個数が合えばokとする
    			String str0 = st.nextToken();
    			String str1 = st.nextToken();
    			try{//例外があるかも
    				SundayColor = new Color (Integer.parseInt(str0, 16)); //整数に変換する
    			}catch(NumberFormatException e){
    				SundayColor = new Color (0xffffff); //デフォルト
    				System.out.println( classname + "sunday,saturdaycolor 第１パラメータが不正です。");
    			}
    			try{//例外があるかも
        			SaturdayColor = new Color (Integer.parseInt(str1, 16)); //整数に変換する
        		}catch(NumberFormatException e){
        			SaturdayColor = new Color (0xffffff); //デフォルト
        			System.out.println( classname + "sunday,saturdaycolor 第２パラメータが不正です。");
        		}
    		}
    	}

    	// Format is "face/style/size,colour". A bad face/style/size group keeps the 15-point Serif
    	// default font but still parses the colour.
    	str = getParameter("yearfont,color");
    	if (str != null){   //無問題＿これがなければ抜ければいいだけ。
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 2){ //デリミタは','。個数が合えばokとする
    			String str0 = st.nextToken(); //フォント
    			String str1 = st.nextToken(); //色
    			StringTokenizer stt = new StringTokenizer(str0,"/");
    			if (stt.countTokens() == 3){//フォントのパラメータ数
    				String strt0 = stt.nextToken(); //face
    				String strt1 = stt.nextToken(); //style
    				String strt2 = stt.nextToken(); //size
    				int Fstyle = 0 , Fsize = 0;
    				if (strt1.equalsIgnoreCase("PLAIN")){
    					Fstyle = Font.PLAIN;       //文字スタイル。
            		}else if(strt1.equalsIgnoreCase("BOLD")){
            		    Fstyle = Font.BOLD;
            		}else if(strt1.equalsIgnoreCase("ITALIC")){
            		    Fstyle = Font.ITALIC;
            		}else if(strt1.equalsIgnoreCase("BOLDITALIC")){
            		    // Style constants are bit flags, so adding BOLD and ITALIC gives the
            		    // combined bold-italic style.
            		    Fstyle = Font.BOLD + Font.ITALIC;
            		}else{
            			Fstyle = Font.PLAIN;       //文字スタイル。
            			System.out.println( classname + "yearfont,color 第１パラメータ第２項が不正です。");
            		}
    				// A size that is not an integer becomes 15, but the font is still built with
    				// the given face and style.
    				try{//例外があるかも
    					Fsize = Integer.parseInt(strt2); //整数に変換する
    				}catch(NumberFormatException e){
    					Fsize = 15; //デフォルト
    					System.out.println( classname + "yearfont,color 第１パラメータ第３項が不正です。");
    				}
    				Yfont = new Font(strt0, Fstyle, Fsize); //new Font(name,style,size);

    			}else{ //個数が合わない→無視
                    System.out.println( classname + "yearfont,color 第１パラメータ数が不正です。");
    			}
    			try{//例外があるかも
    				YFC   = new Color (Integer.parseInt(str1, 16)); //整数に変換する
    			}catch(NumberFormatException e){
    				YFC   = new Color (0xaaffff); //デフォルト
    				System.out.println( classname + "font 第３パラメータが不正です");
    			}
    		}else{ //個数が違う→無視して先にいく
                System.out.println( classname + "yearfont,color パラメータ数が不正です。");
    		}
    	}else{//パラメータが無い
            System.out.println( classname + "yearfont,color パラメータがありません。");
    	}

    	// Same format and fallbacks as the year font, applied to the weekday names drawn by paint.
    	str = getParameter("weekfont,color");
    	if (str != null){   //無問題
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 2){//デリミタは','。個数が合えばokとする
    			String str0 = st.nextToken(); //フォント
    			String str1 = st.nextToken(); //色
    			StringTokenizer stt = new StringTokenizer(str0,"/");
    			if (stt.countTokens() == 3){//フォントのパラメータ数
    				String strt0 = stt.nextToken(); //face
    				String strt1 = stt.nextToken(); //style
    				String strt2 = stt.nextToken(); //size
    				int Fstyle = 0 , Fsize = 0;
    				if (strt1.equalsIgnoreCase("PLAIN")){
    					Fstyle = Font.PLAIN;       //文字スタイル。
            		}else if(strt1.equalsIgnoreCase("BOLD")){
            		    Fstyle = Font.BOLD;
            		}else if(strt1.equalsIgnoreCase("ITALIC")){
            		    Fstyle = Font.ITALIC;
            		}else if(strt1.equalsIgnoreCase("BOLDITALIC")){
            		    Fstyle = Font.BOLD + Font.ITALIC;
            		}else{
            			Fstyle = Font.PLAIN;       //文字スタイル。
            			System.out.println( classname + "weekfont,color 第１パラメータ第２項が不正です。");
            		}
    				try{//例外があるかも
    					Fsize = Integer.parseInt(strt2); //整数に変換する
    				}catch(NumberFormatException e){
    					Fsize = 15; //デフォルト
    					System.out.println( classname + "weekfont,color 第１パラメータ第３項が不正です。");
    				}
    				Wfont = new Font(strt0, Fstyle, Fsize); //new Font(name,style,size);

    			}else{ //個数が合わない→無視
                    System.out.println( classname + "weekfont,color 第１パラメータ数が不正です。");
    			}
    			try{//例外があるかも
    				WFC   = new Color (Integer.parseInt(str1, 16)); //整数に変換する
    			}catch(NumberFormatException e){
    				WFC   = new Color (0xaaffff); //デフォルト
    				System.out.println( classname + "font 第３パラメータが不正です");
    			}
    		}else{ //個数が違う→無視して先にいく
                System.out.println( classname + "weekfont,color パラメータ数が不正です。");
    		}
    	}else{//パラメータが無い
            System.out.println( classname + "weekfont,color パラメータがありません。");
    	}

    	// Same format again, for the date numbers. Dfont also sets the today highlight size and
    	// the digit offsets in paint.
    	str = getParameter("dayfont,color");
    	if (str != null){   //無問題
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 2){//デリミタは','。個数が合えばokとする
    			String str0 = st.nextToken(); //フォント
    			String str1 = st.nextToken(); //色
    			StringTokenizer stt = new StringTokenizer(str0,"/");
    			if (stt.countTokens() == 3){//フォントのパラメータ数
    				String strt0 = stt.nextToken(); //face
    				String strt1 = stt.nextToken(); //style
    				String strt2 = stt.nextToken(); //size
    				int Fstyle = 0 , Fsize = 0;
    				if (strt1.equalsIgnoreCase("PLAIN")){
    					Fstyle = Font.PLAIN;       //文字スタイル。
            		}else if(strt1.equalsIgnoreCase("BOLD")){
            		    Fstyle = Font.BOLD;
            		}else if(strt1.equalsIgnoreCase("ITALIC")){
            		    Fstyle = Font.ITALIC;
            		}else if(strt1.equalsIgnoreCase("BOLDITALIC")){
            		    Fstyle = Font.BOLD + Font.ITALIC;
            		}else{
            			Fstyle = Font.PLAIN;       //文字スタイル。
            			System.out.println( classname + "dayfont,color 第１パラメータ第２項が不正です。");
            		}
    				try{//例外があるかも
    					Fsize = Integer.parseInt(strt2); //整数に変換する
    				}catch(NumberFormatException e){
    					Fsize = 15; //デフォルト
    					System.out.println( classname + "dayfont,color 第１パラメータ第３項が不正です。");
    				}
    				Dfont = new Font(strt0, Fstyle, Fsize); //new Font(name,style,size);
    			}else{ //個数が合わない→無視
                    System.out.println( classname + "dayfont,color 第１パラメータ数が不正です。");
    			}
    			try{//例外があるかも
    				DayColor   = new Color (Integer.parseInt(str1, 16)); //整数に変換する
    			}catch(NumberFormatException e){
    				DayColor   = new Color (0xaaffff); //デフォルト
    				System.out.println( classname + "font 第３パラメータが不正です");
    			}
    		}else{ //個数が違う→無視して先にいく
                System.out.println( classname + "dayfont,color パラメータ数が不正です。");
    		}
    	}else{//パラメータが無い
            System.out.println( classname + "dayfont,color パラメータがありません。");
    	}

    	Width  = getFontMetrics(Dfont).stringWidth("30")*4/3;
    	Height = getFontMetrics(Dfont).getHeight();

    	// These three reads must come before the set() calls below, which move the Calendar away
    	// from the current date.
    	year    = c.get(Calendar.YEAR);
    	month   = c.get(Calendar.MONTH);     //  0 - 11
    	today   = c.get(Calendar.DATE);      //  Day

    	// Day 0 rolls back to the last day of the previous month. That day's DAY_OF_WEEK (1=Sunday
    	// to 7=Saturday) equals the 0-based column of this month's 1st. For example, if the
    	// previous month ends on a Tuesday (3), the 1st is a Wednesday in column 3.
    	c.set(year,month,0);             //  前月の末日
    	firstday = c.get(Calendar.DAY_OF_WEEK); //  今月初日の曜日位置（0=日曜）になる
    	// A previous month ending on Saturday (7) means the 1st is a Sunday, which is column 0.
    	if(firstday == 7) firstday = 0;

    	// The heading is the year, six spaces, then the 1-based month number. paint centres it
    	// over the seven columns.
    	ym  = Integer.toString(year) + "      " /*空白あけ*/ + Integer.toString(month+1);

        //  今月の日数を求める
        c.set(year,month,1);             //  その月の初日
        Date day1 = c.getTime();         //  Date型で受け取る
        // month+1 with day 0 gives this month's last day. Lenient Calendar handling carries month
        // 12 into the next year, so December also resolves to its 31st.
        c.set(year,month+1,0);           //  その月の最終日
        Date day2 = c.getTime();         //  Date型で受け取る
        // Milliseconds between the 1st and the last day, converted to whole days. For a 31-day
        // month this gives 30, and paint's loop runs d = 0..Days inclusive to draw 31 cells.
        // Rounding absorbs the one-hour daylight-saving shift.
        Days = (int)Math.round((day2.getTime() - day1.getTime())/1000.0/60/60/24); //その月の日数-1（夏時間の１時間は丸める）

    	// Expects four comma-separated items: the heading baseline y, the weekday baseline y, the
    	// grid's top offset, and "cellwidth/cellheight". Any value that fails to parse keeps its
    	// field initialiser.
    	str = getParameter("year-ypos,week-ypos,day-ypos,dayw/dayh");
    	if (str != null){   //無問題
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 4){//デリミタは','。個数が合えばokとする
    			  String str0 = st.nextToken(); //yp
    			  String str1 = st.nextToken(); //wp
    			  String str2 = st.nextToken(); //dp
    			  String str3 = st.nextToken(); //w/h
    			  try{//例外があるかも
        			  y_ymp = Integer.parseInt(str0); //整数に変換する
        		  }catch(NumberFormatException e){
        			  System.out.println( classname + "year-ypos,week-ypos,day-ypos,dayw/dayh 第１パラメータが不正です。");
        		  }
    			  try{//例外があるかも
        			  y_wp = Integer.parseInt(str1); //整数に変換する
        		  }catch(NumberFormatException e){
        			  System.out.println( classname + "year-ypos,week-ypos,day-ypos,dayw/dayh 第２パラメータが不正です。");
        		  }
        		  try{//例外があるかも
        			  y_dp = Integer.parseInt(str2); //整数に変換する
        		  }catch(NumberFormatException e){
        			  System.out.println( classname + "year-ypos,week-ypos,day-ypos,dayw/dayh 第３パラメータが不正です。");
        		  }

        		  // Cell width and height must both be present, separated by '/'. Otherwise day_w
        		  // and day_h keep their defaults of 40 and 25.
        		  StringTokenizer stt = new StringTokenizer(str3,"/");
            			if (stt.countTokens() == 2){//幅/高さのパラメータ数
            				String str_w = stt.nextToken(); //w
            				String str_h = stt.nextToken(); //h
            				try{//例外があるかも
            					day_w = Integer.parseInt(str_w); //整数に変換する
            				}catch(NumberFormatException e){
            					System.out.println( classname + "year-ypos,week-ypos,day-ypos,dayw/dayh 第４パラメータ第１項が不正です。");
            				}
            				try{//例外があるかも
            					day_h = Integer.parseInt(str_h); //整数に変換する
            				}catch(NumberFormatException e){
            					System.out.println( classname + "year-ypos,week-ypos,day-ypos,dayw/dayh 第４パラメータ第２項が不正です。");
            				}
            			}
    		}
    	}

    	// Expects two "month/day" pairs separated by a comma, which fill rows 0 and 1 of Holiday3.
    	// A pair with the wrong item count leaves its row at {0,0}.
    	str = getParameter("syun,syuubunday");
    	if (str != null){   //無問題＿これがなければ抜ければいいだけ。
    		st = new StringTokenizer(str,",");
    		if (st.countTokens() == 2){ //デリミタは','。個数が合えばokとする
    			String str0 = st.nextToken(); //syun
    			String str1 = st.nextToken(); //syuubunday
    			StringTokenizer stt = new StringTokenizer(str0,"/");
    			if (stt.countTokens() == 2){//パラメータ数
    				String strt0 = stt.nextToken();
    				String strt1 = stt.nextToken();
    				try{//例外があるかも
    					Holiday3[0][0] = Integer.parseInt(strt0); //整数に変換する
    				}catch(NumberFormatException e){
    					System.out.println( classname + "syun,syuubunday 第１パラメータ第１項が不正です");
    				}
    				try{//例外があるかも
    					Holiday3[0][1] = Integer.parseInt(strt1); //整数に変換する
    				}catch(NumberFormatException e){
    					System.out.println( classname + "syun,syuubunday 第１パラメータ第２項が不正です");
    				}
    			}
    			stt = new StringTokenizer(str1,"/");
    			if (stt.countTokens() == 2){//パラメータ数
    				String strt0 = stt.nextToken();
    				String strt1 = stt.nextToken();
    				try{//例外があるかも
    					Holiday3[1][0] = Integer.parseInt(strt0); //整数に変換する
    				}catch(NumberFormatException e){
    					System.out.println( classname + "syun,syuubunday 第２パラメータ第１項が不正です");
    				}
    				try{//例外があるかも
    					Holiday3[1][1] = Integer.parseInt(strt1); //整数に変換する
    				}catch(NumberFormatException e){
    					System.out.println( classname + "syun,syuubunday 第２パラメータ第２項が不正です");
    				}
    			}
    		}
    	}else{//パラメータが無い
            System.out.println( classname +"syun,syuubunday パラメータがありません");
    	}
	}
	
  	/**
  	 * Running date number in paint. It is reset to 0 on each paint call and increments once per
  	 * cell, so it equals d+1.
  	 */
  	int n = 0;
  	int firstday;
    int Width  = 22;
    int Height = 13;
    int Days;
    /**
     * Layout defaults in pixels, used unless init parses replacements. The y values are baselines
     * measured from the translated origin.
     */
    int y_ymp = 25;
    int y_wp  = 45;
  	int y_dp  = 60;
    int day_w = 40;
    int day_h = 25;
  	/**
  	 * Fills the background, then draws relative to an origin shifted so the 7*day_w wide grid is
  	 * centred horizontally. Each date cell is drawn after a temporary translate, which is undone
  	 * before the next cell.
  	 */
  	public void paint(Graphics g){
  		g.setColor(BG_Color);   //絵画領域全面塗りつぶすBG_Color
  		g.fillRect(0,0,getSize().width,getSize().height);

  		// With a 300-pixel wide applet and day_w of 40, the origin moves right by (300-280)/2 = 10
  		// and down by 5.
  		g.translate((getSize().width-day_w*7)/2,5); //絵画領域原点移動

    	g.setColor(YFC);   //-------------第１行。年月。
    	g.setFont(Yfont);
      	// Centres the heading within the grid width using the measured width of ym in Yfont.
      	ym_xPoint = (day_w*7 - getFontMetrics(Yfont).stringWidth(ym) )/2; //これ、Font依存。

  		g.drawString(ym, ym_xPoint, y_ymp);

    	g.setFont(Wfont); //--------------第２行。曜日名
    	// Column 0 takes SundayColor, column 6 takes SaturdayColor, and the others take WFC. Each
    	// name is centred inside its day_w wide column.
    	for(int w = 0;w < 7;w++){
    	 	if (w==0){g.setColor(SundayColor);}
    	 	else if (w==6){g.setColor(SaturdayColor);}
    	 	else {g.setColor(WFC);}
    	 	int dayNameWidth = getFontMetrics(Wfont).stringWidth(dayName[w]);
    	 	int dayName_x = (day_w - dayNameWidth) / 2 ;
    	 	g.drawString(dayName[w], w*day_w+dayName_x, y_wp); //アライメント中央に。
    	}
    	
    	n=0;  //日付カウンタ

    	g.setFont(Dfont);
    	int Day_a = getFontMetrics(Dfont).getAscent();
    	int Day_d = getFontMetrics(Dfont).getAscent();
    	int twoDigitWidth = getFontMetrics(Dfont).stringWidth("30");
    	int oneDigitWidth = getFontMetrics(Dfont).stringWidth("3");

  		// d is the 0-based day index. The cell index d+firstday gives the column as %7 and the row
  		// as /7.
  		for(int d = 0;d <= Days ;d++){
  			// For example, with firstday 3 and d=5, the cell index is 8, so the cell sits in
  			// column 1, row 1, at x=day_w and y=day_h+y_dp.
  			g.translate(((d+firstday)%7)*day_w,((d+firstday)/7)*day_h+y_dp);
  			n += 1;
  			
  			// Compared with today, so the highlight always tracks the current date and is drawn
  			// before the number so the digits stay on top.
  			if (n == today){ //今日の日付、印を付ける
  				g.setColor(TodayColor);
  				// The rectangle starts 2 pixels left of the text and reaches up 9/10 of the ascent
  				// above the baseline. It is six pixels wider than a two-digit number.
  				g.fillRect(-2,-Day_a*9/10-1,twoDigitWidth+6,Day_d+1);
  			}
  			
   			// The weekday colour is chosen first. Later checks only overwrite it with SundayColor,
   			// so a holiday match always wins.
   			if ((d+firstday)%7 == 0){g.setColor(SundayColor);
   			}else if ((d+firstday)%7 == 6){g.setColor(SaturdayColor);}
  			else{
  				g.setColor(DayColor);
   				// Only Monday cells check the two Monday rules: the previous day being a listed
   				// holiday, and the nth-Monday holidays.
   				if((firstday+d)%7 == 1){//月曜日：前日の祝日の振替と第n月曜日の祝日を確認
   					for(int i=0; i < Several_Holiday; i++){
   						// n-1 is Sunday's date. A listed holiday that fell on Sunday therefore
   						// colours the following Monday too.
   						if ((month+1 == Holiday[i][0]) && ((n-1) == Holiday[i][1]) ){
   							g.setColor(SundayColor);
   						}
   					}
   					for(int i=0; i < Several_Holiday2; i++){
   						// (n-1)/7 is the 0-based ordinal of this Monday within the month. For
   						// example, Monday the 8th gives 7/7 = 1, which matches a row asking for
   						// the 2nd Monday.
   						if ((month+1 == Holiday2[i][0]) && (((n-1)/7) == Holiday2[i][1]-1) ){
   							g.setColor(SundayColor);
   						}
   					}
   					// Applies the same previous-day rule to the parameter-supplied dates in
   					// Holiday3.
   					for(int i=0; i < Several_Holiday3; i++){//固定以外
   						if ((month+1 == Holiday3[i][0]) && ((n-1) == Holiday3[i][1]) ){
   							g.setColor(SundayColor);
   						}
   					}
  				}
  			}

 			// Fixed-date holidays are checked for every cell, including weekends. SundayColor then
 			// replaces the Saturday or weekday colour.
 			for(int i=0; i < Several_Holiday; i++){
  				if ((month+1 == Holiday[i][0]) && (n == Holiday[i][1]) ){
  					g.setColor(SundayColor);
  				}
  			}
  			// The dates read from the "syun,syuubunday" parameter are treated like the fixed
  			// holidays for every weekday.
  			for(int i=0; i < Several_Holiday3; i++){//固定以外
  				if ((month+1 == Holiday3[i][0]) && (n == Holiday3[i][1]) ){
  					g.setColor(SundayColor);
  				}
  			}

  			String str_n = Integer.toString(n);
  			// Single digits are moved right by one digit's width minus 2 pixels, so they sit near
  			// the right edge of the two-digit space. This lines them up with two-digit dates.
  			if ((0 < n) && (n < 10)){
  				g.drawString(str_n, oneDigitWidth-2, 0);
  			}else{
  				g.drawString(str_n, 0, 0);
  			}
  			// Reverses this cell's translate exactly, so the next cell's offset is again relative
  			// to the centred origin.
  			g.translate(-((d+firstday)%7)*day_w,-((d+firstday)/7)*day_h-y_dp);
		}
  		// Undoes the centring translate, leaving the Graphics origin as it was on entry to paint.
  		g.translate(-(getSize().width-day_w*7)/2,-5); //絵画領域原点移動
	}
}
