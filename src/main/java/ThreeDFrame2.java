import java.applet.Applet;

//ThreeDFrame whose makeFrame takes txtX , txtY after shadowY and shifts what it draws by them
class ThreeDFrame2 extends ThreeDFrame{

	ThreeDFrame2(Applet parentPara){
		super( parentPara );
	}
}
